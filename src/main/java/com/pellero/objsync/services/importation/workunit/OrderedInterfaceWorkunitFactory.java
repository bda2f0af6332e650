/*
 * Returns one OrderedInterfaceWorkunit per concrete data class, creating it on first use and
 * reusing it after that. Objects of one class therefore end up in a single workunit that sorts
 * them by order.
 */
package com.pellero.objsync.services.importation.workunit;

import com.pellero.middle.transport.OrderedInterface;
import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.services.importation.locator.IDLocatorFactory;
import com.pellero.objsync.services.importation.locator.LocatorException;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.Validate;

public class OrderedInterfaceWorkunitFactory extends AbstractWorkunitFactory {

	/**
	 * Keyed by class name rather than by any id from the object, and kept for as long as the
	 * factory lives.
	 */
	private Map<String, Workunit> groupMap = new HashMap<String, Workunit>();
	
	public OrderedInterfaceWorkunitFactory(IDLocatorFactory idLocatorFactory) {
		super(idLocatorFactory);
	}

	@Override
	public Workunit getWorkunit(ImportObject importObject) throws LocatorException {
		Validate.isTrue(importObject.getDataObject() instanceof OrderedInterface, "DataObject doesn't implement OrderedInterface interface!");
		
		OrderedInterface orderedElement = (OrderedInterface)importObject.getDataObject();
		String groupId = orderedElement.getClass().getName();
		
		Workunit workunit = groupMap.get(groupId);
		if (workunit == null) {
			workunit = new OrderedInterfaceWorkunit(WorkunitOperation.INSERT);
			
			groupMap.put(groupId, workunit);
		}
		
		// Runs on every call, so the shared workunit's type id is overwritten with that of the
		// latest object.
		fillWorkunit(workunit, importObject);
		
		return workunit;
	}
}
