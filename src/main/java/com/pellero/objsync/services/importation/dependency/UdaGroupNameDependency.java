/*
 * Pre-named dependency that locates a UDA group through a single locator the factory builds from
 * the given import object; it does not override setValueOnDataObject.
 */
package com.pellero.objsync.services.importation.dependency;

import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.services.importation.locator.IDLocator;
import com.pellero.objsync.services.importation.locator.IDLocatorFactory;
import com.pellero.objsync.services.importation.locator.LocatorException;

public class UdaGroupNameDependency extends AbstractPreNamedDependency
{
	private IDLocator groupNameLocator;
	
	/**
	 * UdaItemDependencyHandler passes an import object wrapping a UdaGroupItem that has only its
	 * group name set.
	 */
	public UdaGroupNameDependency(ImportObject item) throws LocatorException {
		this.groupNameLocator = IDLocatorFactory.getInstance().getIDLocator(item);
	}
	
	@Override
	public IDLocator[] getIDLocators()
	{
		return new IDLocator[] { this.groupNameLocator };
	}
}
