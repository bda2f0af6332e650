/*
 * Declares an ID-typed pre-dependency on a slot template. The IDLocator is resolved once, when the
 * object is constructed, and every later call to getIDLocators returns it.
 */
package com.pellero.objsync.services.importation.dependency;

import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.services.importation.locator.IDLocator;
import com.pellero.objsync.services.importation.locator.IDLocatorFactory;
import com.pellero.objsync.services.importation.locator.LocatorException;
import com.pellero.util.LoggerFactory;

/**
 * The <code>Dependency</code> implementation which defines an existence dependency on a SlotTemplate.
 * 
 *
 */
public abstract class AbstractSlotTemplateDependency extends AbstractPreDependency
{
	private static final LoggerFactory.Logger log = LoggerFactory.getLogger(AbstractSlotTemplateDependency.class);
	/**
	 * Protected, so subclasses can read the locator that the constructor set.
	 */
	protected IDLocator idLocator;

	public AbstractSlotTemplateDependency(ImportObject slotObject) throws LocatorException
	{
		super(DependencyType.ID);
		idLocator = IDLocatorFactory.getInstance().getIDLocator(slotObject);
	}

	public IDLocator[] getIDLocators()
	{
		// Each call builds a new array, but all of them hold the same locator instance.
		return new IDLocator[] { idLocator };
	}

}
