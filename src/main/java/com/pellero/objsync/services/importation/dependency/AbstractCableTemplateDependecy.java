package com.pellero.objsync.services.importation.dependency;

import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.services.importation.locator.IDLocator;
import com.pellero.objsync.services.importation.locator.IDLocatorFactory;
import com.pellero.objsync.services.importation.locator.LocatorException;

/**
 * A <code>PreDependency</code> used for ensuring that CableTemplate transport objects are 
 * handled in the correct order.
 *
 */
public abstract class AbstractCableTemplateDependecy extends AbstractPreDependency
{
	/** The <code>IDLocator</code> used to locate this CableTemplate */
	protected IDLocator idLocator = null;
	
	/**
	 * Basic constructor requiring an ImportObject for the CableTemplate
	 * @param item The CableTemplate
	 * @throws LocatorException 
	 */
	public AbstractCableTemplateDependecy(ImportObject item) throws LocatorException
	{
		// Always typed ID, so when it comes back from a pair side, applyWrapperDependency wraps it
		// in a WrapperDependency.
		super(DependencyType.ID);
		// A LocatorException here aborts construction, so an instance always holds the locator the
		// factory returned.
		idLocator = IDLocatorFactory.getInstance().getIDLocator(item);	
	}

	/**
	 * Returns an array of size 1 containing the <code>IDLocator</code> for the CableTemplate
	 * @return IDLocator[]
	 */
	public IDLocator[] getIDLocators()
	{
		// A new single-element array on each call; callers may change it without affecting this
		// object.
		return new IDLocator[]{idLocator};
	}
}
