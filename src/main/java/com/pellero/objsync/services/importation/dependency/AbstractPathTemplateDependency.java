package com.pellero.objsync.services.importation.dependency;

import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.services.importation.locator.IDLocator;
import com.pellero.objsync.services.importation.locator.IDLocatorFactory;
import com.pellero.objsync.services.importation.locator.LocatorException;

/**
 * An existence dependency on a PathTemplate, located through the IDLocator the factory chooses for
 * the given object.
 */
public abstract class AbstractPathTemplateDependency extends AbstractPreDependency
{
	protected IDLocator idLocator = null;
	
	/**
	 * Basic constructor requiring an ImportObject for the PathTemplate
	 * @param pathTemplate The PathTemplate
	 * @throws LocatorException 
	 */
	public AbstractPathTemplateDependency(ImportObject pathTemplate) throws LocatorException
	{
		// Typed ID, so applyWrapperDependency wraps it when it comes back for a pair side.
		super(DependencyType.ID);
		// LocatorException propagates, so no instance exists without a locator.
		idLocator = IDLocatorFactory.getInstance().getIDLocator(pathTemplate);	
	}

	/**
	 * Returns an array of size 1 containing the <code>IDLocator</code> for the PathTemplate
	 * @return IDLocator[]
	 */
	public IDLocator[] getIDLocators()
	{
		return new IDLocator[]{idLocator};
	}
}
