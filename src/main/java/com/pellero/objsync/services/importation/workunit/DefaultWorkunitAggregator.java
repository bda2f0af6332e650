/*
 * Groups import objects into workunits by dependency. Each add records the object as a graph node
 * keyed by its cache key, and the first hasNext call builds every workunit at once. That build
 * turns UDA group items and pre-dependencies into edges from the needed object to the needing one,
 * then takes the nodes with no incoming edge as starting nodes. Each starting node gets a workunit
 * from a factory chosen by the object's type. A breadth-first walk from each start then puts every
 * object not yet placed into that start's workunit. Because only hasNext builds the iterator,
 * hasNext must run before next, and objects added after the build are not included.
 */
package com.pellero.objsync.services.importation.workunit;

import com.pellero.middle.transport.OrderedInterface;
import com.pellero.middle.transport.UdaGroupItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.data.transport.CompositeObject;
import com.pellero.objsync.data.transport.OrderedGroupElement;
import com.pellero.objsync.data.transport.RevisableObject;
import com.pellero.objsync.services.importation.IdentifierCacheKey;
import com.pellero.objsync.services.importation.dependency.AbstractDependency;
import com.pellero.objsync.services.importation.dependency.DependencyException;
import com.pellero.objsync.services.importation.dependency.DependencyHandler;
import com.pellero.objsync.services.importation.dependency.DependencyHandlerFactory;
import com.pellero.objsync.services.importation.dependency.PreDependency;
import com.pellero.objsync.services.importation.dependency.WrapperDependency;
import com.pellero.objsync.services.importation.locator.IDLocator;
import com.pellero.objsync.services.importation.locator.IDLocatorFactory;
import com.pellero.objsync.services.importation.locator.LocatorException;
import com.pellero.util.graph.Edge;
import com.pellero.util.graph.Graph;
import com.pellero.util.graph.Node;
import com.pellero.util.graph.asdg.AdjacencySetDirectedGraph;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DefaultWorkunitAggregator implements WorkunitAggregator {

	/**
	 * Holds one node per added object. An edge runs from an object to an object that depends on
	 * it, or from the first item of a UDA group to its later items.
	 */
	private final Graph 									graph;
	private final DependencyHandlerFactory 					depenencyFactory;
	/**
	 * Keyed by cache key, so a later object with an equal key replaces the earlier node here. Only
	 * nodes in this map get dependency or group edges.
	 */
	private final Map<IdentifierCacheKey, Node> 			nodeMap;
	private final IDLocatorFactory 							idLocatorFactory;
	private List<Node>										startingNodes;
	/**
	 * Stays null until the first hasNext call. Once set, it marks that the workunits are built.
	 */
	private Iterator<Workunit>								workunitIterator;
	/**
	 * The factory for each object is picked by getWorkunitFactory. The ordered-group and
	 * ordered-interface factories keep their own maps, so they can return one shared workunit for
	 * several objects.
	 */
	private final WorkunitFactory							orderedGroupWorkunitFactory;
	private final WorkunitFactory							defaultWorkunitFactory;
	private final WorkunitFactory							revisionSetWorkunitFactory;
	private final WorkunitFactory							orderedInterfaceWorkunitFactory;
	private Set<Workunit> 									workunitSet;
	/**
	 * Holds the type id of every added object. addDependencyToGraph ignores any dependency whose
	 * type is not in this set.
	 */
	private Set<Integer> 									handledTypesSet;
    /**
     * Cache keys of objects already placed in a workunit. This keeps each key in at most one
     * workunit.
     */
    private Set<IdentifierCacheKey> 						processedImportObjects;
    
    /**
     * For one pass of addAllDependenciesToGraph, it remembers the node of the first UDA group item
     * seen under each group name.
     */
    private class UdaGroupAggregator {
    	private Map<String, Node> groupMap = new HashMap<String, Node>();
		
		public boolean hasNode (String groupName) {
			return groupMap.containsKey(groupName);
		}
		
		public void addNode (String groupName, Node node) {
			groupMap.put(groupName, node);
		}
		
		public Node getNode (String groupName) {
			return groupMap.get(groupName);
		}
    }
	
	public DefaultWorkunitAggregator() {
		graph = new AdjacencySetDirectedGraph();
		depenencyFactory = DependencyHandlerFactory.getInstance();
		nodeMap = new HashMap<IdentifierCacheKey, Node>(10);
		idLocatorFactory = IDLocatorFactory.getInstance();
		orderedGroupWorkunitFactory = new OrderedGroupWorkunitFactory(idLocatorFactory);
		defaultWorkunitFactory = new DefaultWorkunitFactory(idLocatorFactory);
		revisionSetWorkunitFactory = new RevisionSetWorkunitFactory(idLocatorFactory);
		orderedInterfaceWorkunitFactory = new OrderedInterfaceWorkunitFactory(idLocatorFactory);
		
		handledTypesSet = new HashSet<Integer>();
		processedImportObjects = new HashSet<IdentifierCacheKey>();
	}
	
	/**
	 * Only records the object. Dependencies are resolved later in initialize, once every object is
	 * known, so an edge can point to an object added after this one.
	 */
	public void add(ImportObject dataObject) throws LocatorException, DependencyException {
		IDLocator idLocator = idLocatorFactory.getIDLocator(dataObject);		
		IdentifierCacheKey cacheKey = idLocator.getCacheKey();
				
		Node node = graph.addNode(dataObject);
		
		nodeMap.put(cacheKey, node);
		handledTypesSet.add(cacheKey.getObjectTypeId());			
	}
	
	public boolean hasNext() {

		if (workunitIterator == null) {
			initialize();
		}
		
		return workunitIterator.hasNext();
	}
	
	/**
	 * The order of steps matters. All edges must exist before starting nodes are found, and the
	 * starting nodes must claim their own objects before the breadth-first pass runs.
	 * DependencyException is rethrown unchecked because hasNext cannot declare it.
	 */
	private void initialize () {
		try {
			addAllDependenciesToGraph();
			
			Iterator nodes = graph.getNodes();
			
			startingNodes = getTopLevelNodes(nodes); 
						
			Map<Node, Workunit> workunitTopLevelObjectsMap = addStartingNodesToWorkunitSet(startingNodes.iterator());
			
			addChildNodesToWorkunitSet(workunitTopLevelObjectsMap);
			
			workunitIterator = workunitSet.iterator();			
			
		} catch (DependencyException e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Creates a workunit for each starting node whose key is not yet processed. With the ordered
	 * factories, several starting nodes can map to one shared workunit.
	 */
	private Map<Node, Workunit> addStartingNodesToWorkunitSet(Iterator<Node> nodeIterator) {

		Map<Node, Workunit> workunitTopLevelObjectsMap = new HashMap<Node, Workunit>();
        workunitSet = new HashSet<Workunit>();
		while (nodeIterator.hasNext()) {
			try {
				Node currentNode = nodeIterator.next();
				ImportObject importObject = (ImportObject) currentNode.getElement();			
				Workunit workunit = getWorkunitFactory(importObject).getWorkunit(importObject);
								
				// Skips a starting node whose cache key an earlier starting node has already
				// placed.
				if (!isImportObjectProcessed(importObject)){					
	                addImportObjectToWorkunit(workunit, importObject);	                
	                
	                workunitSet.add(workunit);
	                workunitTopLevelObjectsMap.put(currentNode, workunit);

	                markProcessedImportObject(importObject);
				}
			} catch (LocatorException e) {
				throw new RuntimeException(e);
			}
		}
		return workunitTopLevelObjectsMap;
	}

	/**
	 * Visits each key of nodeMap once. For each node it first links UDA group items, then adds
	 * edges for the dependencies reported by that object's handler.
	 */
	private void addAllDependenciesToGraph() throws DependencyException {
		
		UdaGroupAggregator groupAggregator = new UdaGroupAggregator();
		
		Iterator<IdentifierCacheKey> iterator = nodeMap.keySet().iterator();
		while (iterator.hasNext()) {

			IdentifierCacheKey cacheKey = iterator.next();
			Node node = nodeMap.get(cacheKey);
			
			ImportObject importObject = (ImportObject)node.getElement();
			

			processUdaGroupItem(node, groupAggregator);
			
			AbstractDependency[] dependencies = getDependencies(importObject);
			
			for (AbstractDependency dependency : dependencies) {
				// A dependency adds edges only if it is not a grand-parent dependency, is a
				// PreDependency and is not a WrapperDependency.
				if (!dependency.isGrandParent()) {
					// Accept only pre-dependencies
					if (dependency instanceof PreDependency) {
						if (!(dependency instanceof WrapperDependency)) {
							addDependencyToGraph (dependency, node);
						}
					}
				}
			}
		}
	}
	
	private AbstractDependency [] getDependencies(ImportObject importObject) throws DependencyException {
		DependencyHandler dependencyFinder = depenencyFactory.getDependencyFinder(importObject);
		AbstractDependency [] dependencies = dependencyFinder.getDependencies(importObject);
		return dependencies;
	}
 
	/**
	 * Adds an edge from each located dependency to the current node, but only when that exact
	 * cache key was added to this aggregator. Dependencies on objects outside the batch are
	 * ignored. No edge is added if one already exists in either direction, so a mutual dependency
	 * gets a single edge whose direction depends on which node nodeMap iteration reaches first.
	 */
	private void addDependencyToGraph(AbstractDependency dependency, Node currentNode) {
		IDLocator[] idLocators = dependency.getIDLocators();
		
		for (IDLocator idLocator : idLocators) {
			IdentifierCacheKey dependencyCacheKey = idLocator.getCacheKey();
			boolean isCurrentHierarchyDependency = handledTypesSet.contains(dependencyCacheKey.getObjectTypeId());
			
			if (isCurrentHierarchyDependency && nodeMap.containsKey(dependencyCacheKey)) {
				Node dependencyNode = nodeMap.get(dependencyCacheKey);
				
				if ((!graph.containsEdge(dependencyNode, currentNode)) && (!graph.containsEdge(currentNode, dependencyNode))) {
					graph.addEdge(dependencyNode, currentNode);
				}
			}
		}
	}
	
	/**
	 * A node is a starting node when no edge ends at it except a self-loop. Example: with edges
	 * A→B and B→C, only A qualifies. In a cycle every node has an incoming edge, so no cycle node
	 * becomes a starting node, and its objects are placed only if another starting node reaches
	 * them.
	 */
	private List<Node> getTopLevelNodes(Iterator allNodes) {
        List<Node> topLevelNodes = new ArrayList<Node>(10);

        while (allNodes.hasNext()) {
            boolean isStartingNode = true;
			Node node = (Node)allNodes.next();
			
			Iterator edges = graph.getEdges(node);
			while (edges.hasNext()) {
				Edge edge = (Edge)edges.next();
			
				// Index 1 is read as the edge's destination and index 0 as its source, matching
				// the from-then-to argument order of the addEdge calls here.
				boolean isDestinationNodeCurrentNode = edge.getNodes()[1].equals(node);
				boolean isSourceAndDestinationNodesEqual = edge.getNodes()[0].equals(edge.getNodes()[1]);
				
				if (isDestinationNodeCurrentNode && !isSourceAndDestinationNodesEqual) {
                    isStartingNode = false;
                    break;
				} 
			}
			
			if (isStartingNode) {
				topLevelNodes.add(node);
			}
		}
        
        return topLevelNodes;
	}
	
	/**
	 * Uses the iterator that hasNext built.
	 */
	public Workunit next() {
		return workunitIterator.next();
	}
	
	public void remove() {
		// Removal is not supported; does nothing
	}

	/**
	 * From each starting node, walks breadth-first and adds every reached object that is not yet
	 * processed to that node's workunit. An object reachable from several starts goes to whichever
	 * start this HashMap iteration reaches first, and that order is unspecified.
	 */
	private void addChildNodesToWorkunitSet(Map<Node, Workunit> workunitTopLevelObjectsMap) {

		Iterator<Map.Entry<Node, Workunit>> topLevelNodeMappingIterator = workunitTopLevelObjectsMap.entrySet().iterator();		
		
        while(topLevelNodeMappingIterator.hasNext())  {
            Map.Entry<Node, Workunit> currentEntry = topLevelNodeMappingIterator.next();
            
            Node currentNode = currentEntry.getKey();
            Workunit workunit = currentEntry.getValue();            
            
           // The iterator yields node elements, which are the ImportObjects stored by add.
           Iterator iterator = graph.breadthFirst(currentNode);
           while (iterator.hasNext()) {
               ImportObject nextObject = (ImportObject) iterator.next();
               				
               if (!isImportObjectProcessed(nextObject)) {		
	               addImportObjectToWorkunit(workunit, nextObject);	               
	               markProcessedImportObject(nextObject);	               
               }
           } 
           
           workunitSet.add(workunit);
        }
	}
	
	/**
	 * Looks objects up by cache key, so two distinct ImportObjects with equal keys count as one. A
	 * LocatorException is wrapped unchecked because the callers run inside the iterator methods.
	 */
	private boolean isImportObjectProcessed (ImportObject importObject) {
		try {
			IDLocator idLocator = idLocatorFactory.getIDLocator(importObject);
			IdentifierCacheKey cacheKey = idLocator.getCacheKey();
			
			return processedImportObjects.contains(cacheKey);
		} catch (LocatorException locatorException) {
			throw new RuntimeException(locatorException);
		}
	}
	
	private void markProcessedImportObject (ImportObject importObject) {
		try {
			IDLocator idLocator = idLocatorFactory.getIDLocator(importObject);
			IdentifierCacheKey cacheKey = idLocator.getCacheKey();
			
			processedImportObjects.add(cacheKey);
		} catch (LocatorException locatorException) {
			throw new RuntimeException(locatorException);
		}
	}
	
	/**
	 * A composite's sub-objects go into the same workunit, each wrapped in a new ImportObject with
	 * the composite's locale. They are not graph nodes and are not marked as processed.
	 */
	private void addImportObjectToWorkunit (Workunit workunit, ImportObject importObject) {
		workunit.addData(importObject);

        if (importObject.getDataObject() instanceof CompositeObject) {
        	addSubObjectsToWorkunit(workunit, importObject);
        }
	}
	
	private void addSubObjectsToWorkunit (Workunit workunit, ImportObject compositeImportObject) {
		String locale = compositeImportObject.getLocale();
		List<XngObject> subObjects = ((CompositeObject)compositeImportObject.getDataObject()).getSubObjects();
		
		for (XngObject object : subObjects) {
			workunit.addData(new ImportObject(object, locale));
		}
	}
	
	/**
	 * The checks run in this order, so an object that is both an OrderedInterface and an
	 * OrderedGroupElement or RevisableObject gets the ordered-interface factory. Any other object
	 * gets a new workunit from the default factory.
	 */
	private WorkunitFactory getWorkunitFactory(ImportObject importObject) {
		if (importObject.getDataObject() instanceof OrderedInterface) {
			return orderedInterfaceWorkunitFactory;
		}	
		if (importObject.getDataObject() instanceof OrderedGroupElement) {
			return orderedGroupWorkunitFactory;
		}
		if (importObject.getDataObject() instanceof RevisableObject) {
			return revisionSetWorkunitFactory;			
		}
		
		return defaultWorkunitFactory;
	}
	
	/**
	 * Links every later item of a UDA group to the first item with that name, unless an edge
	 * already runs the other way. The linked items are then not starting nodes and are collected
	 * together with the first item's node.
	 */
	private void processUdaGroupItem (Node node, UdaGroupAggregator groupAggregator) {
		ImportObject importObject = (ImportObject)node.getElement();
		XngObject xngObject = importObject.getDataObject();
		
		if (xngObject instanceof UdaGroupItem) {
			
			UdaGroupItem currentGroup = (UdaGroupItem)importObject.getDataObject();
			
			if (groupAggregator.hasNode(currentGroup.getGROUP_NAME())) {
				Node originalNode = groupAggregator.getNode(currentGroup.getGROUP_NAME());
				
				if (!graph.containsEdge(node, originalNode)) {
					graph.addEdge(originalNode, node);
				}
				
			} else {
				// The first item of a group met in nodeMap iteration order becomes the anchor that
				// later items link from.
				groupAggregator.addNode(currentGroup.getGROUP_NAME(), node);
			}
		}
	}
}
