/*
 * Collects OrderedInterface objects into one workunit per concrete data class and returns each as
 * an OrderedInterfaceWorkunit, so its data comes back sorted by order. add puts objects into
 * buckets by class name. The first hasNext or next call builds every workunit once, and objects
 * added after that are not included. No dependency graph is used.
 */
package com.pellero.objsync.services.importation.workunit;

import com.pellero.middle.transport.OrderedInterface;
import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.services.importation.IdentifierCacheKey;
import com.pellero.objsync.services.importation.dependency.DependencyException;
import com.pellero.objsync.services.importation.locator.IDLocator;
import com.pellero.objsync.services.importation.locator.IDLocatorFactory;
import com.pellero.objsync.services.importation.locator.LocatorException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.Validate;

public class OrderedInterfaceWorkunitAggregator implements WorkunitAggregator {

	/**
	 * Keyed by the data object's fully qualified class name, so two classes that share the
	 * interface still form separate groups.
	 */
	private Map<String, List<ImportObject>> groupMap;
	private final IDLocatorFactory 			idLocatorFactory;
	private List<Workunit>					workunits;
	private Iterator<Workunit>				workunitIterator;	
	
	public OrderedInterfaceWorkunitAggregator () {
		groupMap = new HashMap<String, List<ImportObject>>();
		idLocatorFactory = IDLocatorFactory.getInstance();
	}

	/**
	 * Adds importObject to the internal representation.
	 * 
	 * @param dataObject
	 */
	public void add(ImportObject dataObject) throws LocatorException, DependencyException {
		// Validate.isTrue throws IllegalArgumentException for any other kind of data object, so
		// the call fails before anything is stored.
		Validate.isTrue(dataObject.getDataObject() instanceof OrderedInterface, "DataObject doesn't implement OrderedInterface interface!");
		
		OrderedInterface orderedElement = (OrderedInterface)dataObject.getDataObject();
		String groupId = orderedElement.getClass().getName();
		
		List<ImportObject> group = groupMap.get(groupId);
		
		if (group == null) {
			group = new ArrayList<ImportObject>();
			groupMap.put(groupId, group);
		}
		
		group.add(dataObject);
	}

	/**
	 * The null check on workunits makes the build run only once. A LocatorException is rethrown
	 * unchecked, because hasNext and next cannot declare it.
	 */
	private void initIfRequired () {
	
		try {
			if (workunits == null) {
				workunits = new ArrayList<Workunit>();
				
				Set<Map.Entry<String, List<ImportObject>>> toHandlEntries = groupMap.entrySet();
				
				for (Map.Entry<String, List<ImportObject>> currentEntry : toHandlEntries) {
					workunits.add(createWorkUnit(currentEntry));
				}			

				workunitIterator = workunits.iterator();
			}
		} catch (LocatorException le) {
			throw new RuntimeException(le);
		}
	}
	
	private Workunit createWorkUnit (Map.Entry<String, List<ImportObject>> entry) throws LocatorException {
		// As in OrderedInterfaceWorkunitFactory, the workunit returns its data sorted by order. The
		// type id comes from the group's first element.
		Workunit workunit = new OrderedInterfaceWorkunit (WorkunitOperation.INSERT);
		List<ImportObject> dataObjectList = entry.getValue();
		// A list exists only after add has put an object into it, so get(0) always finds an
		// element.
		ImportObject importObject = dataObjectList.get(0);		
		IDLocator idLocator = idLocatorFactory.getIDLocator(importObject);		
		IdentifierCacheKey cacheKey = idLocator.getCacheKey();
		
		workunit.setDataTypeId(cacheKey.getObjectTypeId());
		
		for (ImportObject dataObject : dataObjectList) {
			workunit.addData(dataObject);
		}
		
		return workunit;
	}
	
	
	public boolean hasNext() {
		initIfRequired();		
		
		return workunitIterator.hasNext();
	}

	/**
	 * Calls initIfRequired as well, so next works without a prior hasNext. Once the list is used
	 * up, its iterator throws NoSuchElementException.
	 */
	public Workunit next() {
		initIfRequired();		
		
		return workunitIterator.next();
	}

	/**
	 * Unlike DefaultWorkunitAggregator, remove here throws rather than doing nothing.
	 */
	public void remove() {
		throw new UnsupportedOperationException("Remove operation is not supported!");
	}
}
