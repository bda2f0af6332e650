/*
 * Declares an ID-typed pre-dependency on a port template. The constructor resolves the template's
 * IDLocator once through the factory, and getIDLocators hands it back in a one-element array.
 */
package com.pellero.objsync.services.importation.dependency;

import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.services.importation.locator.IDLocator;
import com.pellero.objsync.services.importation.locator.IDLocatorFactory;
import com.pellero.objsync.services.importation.locator.LocatorException;

abstract class AbstractPortTemplateDependency extends AbstractPreDependency
{
	private IDLocator idLocator;
	
	/**
	 * Basic constructor requiring an ImportObject for the PortTemplate
	 * @param item The PortTemplate
	 * @throws LocatorException 
	 */
	public AbstractPortTemplateDependency(ImportObject item) throws LocatorException
	{
		super(DependencyType.ID);
		// A LocatorException from the factory leaves the constructor, so no instance is built
		// without a locator.
		idLocator = IDLocatorFactory.getInstance().getIDLocator(item);	
	}
	
	public IDLocator[] getIDLocators()
	{
		return new IDLocator[]{idLocator};
	}

}
