/*
 * Sorter that keeps the input order by returning the very list it was given, so changes to the
 * result also change the caller's list.
 */
package com.pellero.objsync.services.importation.sort;

import com.pellero.objsync.services.importation.ImportException;

import java.util.List;

class NullSorter implements Sorter {
  private static NullSorter ourInstance = new NullSorter();

  public static NullSorter getInstance() {
    return ourInstance;
  }

  private NullSorter() {
  }

  public List sort(List workunits) throws ImportException {
    // return what was given
    return workunits;
  }
}
