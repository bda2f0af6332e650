/*
 * Maps each SorterType to its singleton Sorter and hands out the graph sorter by default; a type
 * without an entry yields null.
 */
package com.pellero.objsync.services.importation.sort;

import java.util.HashMap;
import java.util.Map;

public class SorterFactory {
  private static SorterFactory ourInstance = new SorterFactory();

  public static SorterFactory getInstance() {
    return ourInstance;
  }

  private final Map sorterMap = new HashMap();
  /**
   * Assigned after ourInstance is built, so it is still null while the constructor runs.
   */
  private static final SorterType defaultSorter = SorterType.GRAPH;

  private SorterFactory() {
    sorterMap.put(SorterType.GRAPH, GraphSorter.getInstance());
    sorterMap.put(SorterType.NULL, NullSorter.getInstance());
  }

  public Sorter getSorter() {
    return getSorter(defaultSorter);
  }

  public Sorter getSorter(SorterType sorterType) {
    final Sorter sorter = (Sorter) sorterMap.get(sorterType);
    return sorter;
  }
}
