/*
 * Pre-named dependency on a validation table entry: the constructor asks the factory for a locator
 * for the given import object, and getIDLocators returns that single locator.
 */
package com.pellero.objsync.services.importation.dependency;

import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.services.importation.locator.IDLocator;
import com.pellero.objsync.services.importation.locator.IDLocatorFactory;
import com.pellero.objsync.services.importation.locator.LocatorException;

public class ValidationTableDependency extends AbstractPreNamedDependency {

	private IDLocator idLocator;
	
	public ValidationTableDependency(ImportObject wrapper) throws LocatorException {
		IDLocatorFactory factory = IDLocatorFactory.getInstance();
		this.idLocator = factory.getIDLocator(wrapper);
	}
	
	@Override
	public IDLocator[] getIDLocators() {
		return new IDLocator[] { this.idLocator };
	}

}
