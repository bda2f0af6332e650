package com.pellero.objsync.services.importation.dependency;

import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.services.importation.locator.IDLocator;
import com.pellero.objsync.services.importation.locator.IDLocatorFactory;
import com.pellero.objsync.services.importation.locator.LocatorException;

/**
 * Encapsulates a common plug-in data object. This allows the resolution
 * of identifiers by using the minimal signature of identifying properties.
 */

abstract class PluginDependency extends AbstractPreDependency {

	/**
	 * Our local locator
	 */
	private IDLocator idLocator;
	
	/**
	 * Create a Plugin dependency with an object representing the wrapper
	 * and its associated locale.
	 */
	protected PluginDependency(ImportObject pluginData) throws LocatorException {
		// This is an ID dependency. The locator is built eagerly, so if it cannot be built,
		// construction fails with LocatorException.
		super(DependencyType.ID);
		idLocator = IDLocatorFactory.getInstance().getIDLocator(pluginData);
	}
	
	/**
	 * @see com.pellero.objsync.services.importation.dependency.Dependency#getIDLocators
	 */
	public IDLocator [] getIDLocators() {
		// There is always exactly one locator.
		return new IDLocator [] { idLocator };
	}
}
