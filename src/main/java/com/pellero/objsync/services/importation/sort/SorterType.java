/*
 * Fixed set of sorter kinds: the private constructor allows only GRAPH and NULL, which compare by
 * identity when used as map keys.
 */
package com.pellero.objsync.services.importation.sort;

public class SorterType {
  public static final SorterType GRAPH = new SorterType("GRAPH");
  public static final SorterType NULL = new SorterType("NULL");

  private final String myName;

  private SorterType(String name) {
    myName = name;
  }

  @Override
  public String toString() {
    return myName;
  }
}
