package com.pellero.objsync.services.importation.dependency;

import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.services.importation.locator.IDLocator;
import com.pellero.objsync.services.importation.locator.IDLocatorFactory;
import com.pellero.objsync.services.importation.locator.LocatorException;

/**
 * This class specifies an existence dependency on a CardTemplate.
 */
abstract class AbstractCardTemplateDependency extends AbstractPreDependency
{
	/** The <code>IDLocator</code> used to locate this CardTemplate */
	private IDLocator idLocator;

	/**
	 * Basic constructor requiring an ImportObject for the CardTemplate
	 * @param item The CardTemplate
	 * @throws LocatorException 
	 */
	protected AbstractCardTemplateDependency(ImportObject item) throws LocatorException
	{
		// Typed ID, so when it is found for a pair side it is wrapped in a WrapperDependency
		// rather than added as is.
		super(DependencyType.ID);
		// Any LocatorException propagates to the creator, so no instance exists without the
		// locator.
		idLocator = IDLocatorFactory.getInstance().getIDLocator(item);
	}

	/**
	 * Returns an array of size 1 containing the <code>IDLocator</code> for the CardTemplate
	 * 
	 * @return IDLocator[]
	 * @see com.pellero.objsync.services.importation.dependency.Dependency#getIDLocators()
	 */
	public IDLocator[] getIDLocators()
	{
		// Always exactly one locator, in a fresh array on each call.
		return new IDLocator[] { idLocator };
	}
}
