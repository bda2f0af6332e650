/*
 * Base class for workunit factories. It keeps the locator factory passed to the constructor and
 * gives subclasses fillWorkunit, which stamps a workunit with the object type id read from the
 * import object's cache key.
 */
package com.pellero.objsync.services.importation.workunit;

import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.services.importation.IdentifierCacheKey;
import com.pellero.objsync.services.importation.locator.IDLocator;
import com.pellero.objsync.services.importation.locator.IDLocatorFactory;
import com.pellero.objsync.services.importation.locator.LocatorException;

public abstract class AbstractWorkunitFactory implements WorkunitFactory {
	
	private final IDLocatorFactory 						idLocatorFactory;
	
	public AbstractWorkunitFactory (IDLocatorFactory idLocatorFactory) {
		this.idLocatorFactory = idLocatorFactory;
	}
	
	/**
	 * Sets only the data type id. Adding the import object is left to the caller, as
	 * DefaultWorkunitAggregator does through addData. Calling this again on a shared workunit
	 * overwrites the id with the latest object's type.
	 */
	protected void fillWorkunit (Workunit workunit, ImportObject importObject) throws LocatorException {
		IDLocator idLocator = idLocatorFactory.getIDLocator(importObject);		
		IdentifierCacheKey cacheKey = idLocator.getCacheKey();
			
		workunit.setDataTypeId(cacheKey.getObjectTypeId());
	}
}
