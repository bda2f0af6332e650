/*
 * A workunit whose data comes back sorted by getOrder, ascending. Every stored data object must be
 * an OrderedInterface, or the comparator's cast throws ClassCastException.
 */
package com.pellero.objsync.services.importation.workunit;

import com.pellero.middle.transport.OrderedInterface;
import com.pellero.objsync.data.importation.ImportObject;

import java.util.Collections;
import java.util.Comparator;

public class OrderedInterfaceWorkunit extends Workunit {

    private static final long serialVersionUID = 20100321L;

    /**
	 * Creates Workunit instance of specified operation.
	 * 
	 * @param operation
	 */
	public OrderedInterfaceWorkunit(WorkunitOperation operation) {
		super(operation);
	}

    /**
     * Returns the data sorted by the order of its objects.
     */
	@Override
	public ImportObject[] getData() {
		
		// Sorts the inherited list in place, so the order stays after the call. Collections.sort
		// is stable, so equal orders keep their insertion order. For example, orders 3, 1, 2 come
		// back as 1, 2, 3.
		Collections.sort(dataList, new Comparator<ImportObject>() {

			@Override
			public int compare(ImportObject o1, ImportObject o2) {
				OrderedInterface orderedInterface1 = (OrderedInterface)o1.getDataObject();
				OrderedInterface orderedInterface2 = (OrderedInterface)o2.getDataObject();
				
				return orderedInterface1.getOrder() -  orderedInterface2.getOrder();
			}
	    });		
		
		return super.getData();
	}
}
