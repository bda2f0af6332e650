package com.pellero.objsync.services.importation.workunit;

import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.services.importation.locator.LocatorException;

/**
 * <code>WorkunitFactory</code> determines how to group
 * <code>ImportObject</code> information that is to be
 * aggregated into an <code>Workunit</code> object.
 */
public interface WorkunitFactory
{
	/**
	 * The same Workunit may be returned for several import objects that fall in one group.
	 */
	public Workunit getWorkunit(ImportObject importObject) throws LocatorException;
}
