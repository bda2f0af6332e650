package com.pellero.objsync.services.importation.workunit;

import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.services.importation.locator.IDLocatorFactory;
import com.pellero.objsync.services.importation.locator.LocatorException;

public class DefaultWorkunitFactory extends AbstractWorkunitFactory {

	public DefaultWorkunitFactory (IDLocatorFactory idLocatorFactory) {
		super (idLocatorFactory);
	}

	/**
	 * Creates workunit for the specified import object.
	 * 
	 * @param importObject
	 * @return workunit for the specified import object.
	 */
	@Override
	public Workunit getWorkunit(ImportObject importObject) throws LocatorException {
		// Every call returns a new INSERT workunit that is never shared, so each object handled
		// here gets its own workunit.
		Workunit workunit = new Workunit (WorkunitOperation.INSERT);
		
		fillWorkunit(workunit, importObject);
		
		return workunit;
	}
}
