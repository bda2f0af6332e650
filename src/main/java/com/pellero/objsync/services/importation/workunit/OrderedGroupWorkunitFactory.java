/*
 * Hands out one INSERT workunit per group id of an ordered group element and reuses it for later
 * elements of that group. The caller adds the data itself.
 */
package com.pellero.objsync.services.importation.workunit;

import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.data.transport.OrderedGroupElement;
import com.pellero.objsync.services.importation.locator.IDLocatorFactory;
import com.pellero.objsync.services.importation.locator.LocatorException;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.Validate;

public class OrderedGroupWorkunitFactory extends AbstractWorkunitFactory {

	/**
	 * Lives as long as the factory, so inside DefaultWorkunitAggregator the elements of one group
	 * share a workunit across every starting node.
	 */
	private Map<String, Workunit> groupMap = new HashMap<String, Workunit>();
	
	public OrderedGroupWorkunitFactory(IDLocatorFactory idLocatorFactory) {
		super(idLocatorFactory);
	}

	@Override
	public Workunit getWorkunit(ImportObject importObject) throws LocatorException {
		Validate.isTrue(importObject.getDataObject() instanceof OrderedGroupElement, "DataObject doesn't implements OrderedGroupElement interface!");
		
		OrderedGroupElement groupElement = (OrderedGroupElement)importObject.getDataObject();
		String groupId = groupElement.getGroupId();
		
		Workunit workunit = groupMap.get(groupId);
		if (workunit == null) {
			workunit = new Workunit(WorkunitOperation.INSERT);
			
			groupMap.put(groupId, workunit);
		}
		
		// Runs on every call, so a shared workunit ends up with the type id of the last element
		// passed in.
		fillWorkunit(workunit, importObject);
		
		return workunit;
	}
}
