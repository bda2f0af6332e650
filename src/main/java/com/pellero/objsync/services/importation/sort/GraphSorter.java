/*
 * Orders import workunits by building a directed graph whose nodes are the workunits and whose
 * edges come from dependencies between their head import objects. A first pass adds one node per
 * workunit and indexes it by the head object's identifier cache key. A second pass finds each
 * head's dependencies and links the nodes whose keys match. The result is whatever the graph's
 * breadth-first iterator yields. Any failure, including an unsupported data object, is logged and
 * rethrown as a RuntimeException that wraps the original.
 */
package com.pellero.objsync.services.importation.sort;

import com.pellero.middle.transport.ResourceDefinitionItem;
import com.pellero.middle.transport.TransportObject;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.importation.IdentifierCacheKey;
import com.pellero.objsync.services.importation.ImportException;
import com.pellero.objsync.services.importation.dependency.AbstractDependency;
import com.pellero.objsync.services.importation.dependency.DependencyException;
import com.pellero.objsync.services.importation.dependency.DependencyHandler;
import com.pellero.objsync.services.importation.dependency.DependencyHandlerFactory;
import com.pellero.objsync.services.importation.dependency.PostDependency;
import com.pellero.objsync.services.importation.dependency.PreDependency;
import com.pellero.objsync.services.importation.locator.IDLocator;
import com.pellero.objsync.services.importation.locator.IDLocatorFactory;
import com.pellero.objsync.services.importation.workunit.Workunit;
import com.pellero.udc.services.AssociationDefinitionVO;
import com.pellero.udc.services.UDCDefinitionVO;
import com.pellero.udc.services.UDCInstanceVO;
import com.pellero.util.LoggerFactory;
import com.pellero.util.graph.Graph;
import com.pellero.util.graph.Node;
import com.pellero.util.graph.asdg.AdjacencySetDirectedGraph;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

class GraphSorter implements Sorter {
  /**
   * Static fields initialize in text order, so this constructor call runs while log is still null;
   * the constructor and the instance field initializers must not log.
   */
  private static GraphSorter ourInstance = new GraphSorter();

  public static GraphSorter getInstance() {
    return ourInstance;
  }

  private final DependencyHandlerFactory dependencyHandlerFactory
    = DependencyHandlerFactory.getInstance();

  private static final LoggerFactory.Logger log = LoggerFactory.getLogger(GraphSorter.class);

  private final IDLocatorFactory idLocatorFactory = IDLocatorFactory.getInstance();

  private GraphSorter() {
  }

  public List sort(List workunits) throws ImportException {
    try {
      Graph graph = new AdjacencySetDirectedGraph();
      // Keyed by the head object's cache key. If two workunits have equal keys, put keeps the node
      // added last, so edges in the second pass attach only to that node and the earlier node
      // stays in the graph with no edges.
      Map nodeMap = new HashMap(workunits.size());
      for (int i = 0; i < workunits.size(); i++) {
        Workunit workunit = (Workunit) workunits.get(i);
        // Only the first ImportObject of each workunit is used for identity and for dependencies.
        ImportObject data = workunit.getData()[0];
        IDLocator dataIdLocator = idLocatorFactory.getIDLocator(data);
        IdentifierCacheKey dataCacheKey = dataIdLocator.getCacheKey();

        Node dataNode = graph.addNode(workunit);
        nodeMap.put(dataCacheKey, dataNode);
      }

      for (int i = 0; i < workunits.size(); i++) {
        Workunit workunit = (Workunit) workunits.get(i);
        ImportObject data = workunit.getData()[0];
        IDLocator dataIdLocator = idLocatorFactory.getIDLocator(data);
        Node dataNode = (Node) nodeMap.get(dataIdLocator.getCacheKey());

        // first we try and determine the data object type

        // get the data object
        XngObject dataItem = data.getDataObject();
        // Type id of the head object, compared below with each dependency's cache key type, so
        // only dependencies with the same type id produce edges. Transport objects supply their
        // own type, and the other supported classes use fixed ids.
        int dataObjectTypeId;
        // determine if transport object or UDC definition or instance
        if (dataItem instanceof ResourceDefinitionItem) {
          dataObjectTypeId = 280;
        } else if (dataItem instanceof TransportObject) {
          TransportObject dataTObj = (TransportObject) dataItem;
          dataObjectTypeId = dataTObj.getObjectType();

        } else if (dataItem instanceof UDCDefinitionVO) {
          dataObjectTypeId = 250;

        } else if (dataItem instanceof AssociationDefinitionVO) {
          dataObjectTypeId = 251;

        } else if (dataItem instanceof UDCInstanceVO) {
          dataObjectTypeId = 252;

        } else {
          // any other kind of data object is not supported
          String dataClassName = ExceptionToolBox.getClassName(dataItem);
          String[] substitutions = {dataClassName};
          long errorId = -281380485922758L;
          String errorMessage = ExceptionToolBox
            .getLocalizedErrorMessage(errorId, substitutions, data.getLocale());

          DependencyException exception
            = new DependencyException(errorMessage, errorId);
          log.warn(exception.getMessage(), exception);
          throw exception;
        }


        DependencyHandler dependencyFinder
          = dependencyHandlerFactory.getDependencyFinder(data);

        // now we add edges for each dependency
        // the dependency is checked against the type of the data
        // the dependency/dependant relations are implemented in different ways
        // according to if it is a PreDependency or a PostDependency
        AbstractDependency[] dependencies = dependencyFinder.getDependencies(data);
        for (int j = 0; j < dependencies.length; j++) {
          AbstractDependency dependency = dependencies[j];

          // note that some dependencies will have the same cachekey
          // so only one of those will ultimately be used here
          // sort is only performed with the head record of a logical group of ImportObjects
          IDLocator[] idLocators = dependency.getIDLocators();
          for (int k = 0; k < idLocators.length; k++) {
            IDLocator idLocator = idLocators[k];
            int dependencyTypeId = idLocator.getCacheKey().getObjectTypeId();

            // Example: if B's head has a PreDependency whose locator key equals A's key, and both
            // have the same type id, an edge from A to B is added; a PostDependency adds B to A
            // instead. Locators of another type id are ignored.
            if (dependencyTypeId == dataObjectTypeId) {
              IdentifierCacheKey dependencyCacheKey = idLocator.getCacheKey();

              // dependencies not in the list are skipped
              if (nodeMap.containsKey(dependencyCacheKey)) {
                Node dependencyNode = (Node) nodeMap.get(dependencyCacheKey);
                if (dependency instanceof PreDependency) {
                  graph.addEdge(dependencyNode, dataNode);

                } else if (dependency instanceof PostDependency) {
                  graph.addEdge(dataNode, dependencyNode);
                }
              }
            }
          }
        }
      }

      // Elements are collected in the order the graph's breadth-first iterator gives, so the
      // ordering rules come from the graph implementation.
      Iterator iterator = graph.breadthFirst();
      List sortedList = new ArrayList();
      while (iterator.hasNext())
        sortedList.add(iterator.next());
      return sortedList;

    } catch (Exception e) {
      log.error("Error sorting the workunit list", e);
      throw new RuntimeException(e);
    }
  }

}
