package com.pellero.objsync.services.importation.sort;

import com.pellero.objsync.services.importation.ImportException;

import java.util.List;

/**
 * Interface for a strategy to order workunits
 */
public interface Sorter {
  /**
   * Sort a list of workunits
   *
   * @param workunits to sort
   * @return a sorted list of workunits
   * @throws ImportException
   */
  List sort(List workunits) throws ImportException;
}
