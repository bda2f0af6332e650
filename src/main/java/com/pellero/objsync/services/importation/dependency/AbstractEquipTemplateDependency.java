package com.pellero.objsync.services.importation.dependency;

import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.services.importation.locator.IDLocator;
import com.pellero.objsync.services.importation.locator.IDLocatorFactory;
import com.pellero.objsync.services.importation.locator.LocatorException;

/**
 * General class which permits dependency handlers of multiple type to share
 * the same dependency object
 *
 */
abstract class AbstractEquipTemplateDependency extends AbstractPreDependency
{
	/** The <code>IDLocator</code> for the <code>EquipTemplate</code> */
	private IDLocator idLocator;
	
	/**
	 * Basic constructor
	 * @param item The import object for the <code>EquipTemplate</code>
	 * @throws LocatorException
	 */
	protected AbstractEquipTemplateDependency(ImportObject item) throws LocatorException
	{
		// Typed ID, so handlers that share this dependency get it wrapped when it comes from a
		// pair side.
		super(DependencyType.ID);
		// A LocatorException aborts construction, so every instance holds the factory's locator.
		idLocator = IDLocatorFactory.getInstance().getIDLocator(item);
	}

	/**
	 * Returns an array containing just the <code>IDLocator</code> for the Equip Template
	 * @return IDLocator[]
	 * @see com.pellero.objsync.services.importation.dependency.Dependency#getIDLocators()
	 */
	public IDLocator[] getIDLocators()
	{
		// Always one locator, returned in a new array on each call.
		return new IDLocator[]{idLocator};
	}	
}
