/*
 * Pre-dependency that resolves a domain item's instance id: the constructor builds a locator from
 * the domain item and locale, and setValueOnDataObject writes the id it is given onto the
 * importing object's DomainItem.
 */
package com.pellero.objsync.services.importation.dependency;

import com.pellero.middle.transport.DomainItem;
import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.services.importation.locator.IDLocator;
import com.pellero.objsync.services.importation.locator.IDLocatorFactory;
import com.pellero.objsync.services.importation.locator.LocatorException;

public class DomainItemDependency extends AbstractPreDependency {
	private final IDLocator idLocator;

	public DomainItemDependency(DomainItem domain, String locale) throws LocatorException {
		super(DependencyType.ID);

		idLocator = IDLocatorFactory.getInstance().getIDLocator(new ImportObject(domain, locale));
	}

	public IDLocator[] getIDLocators() {
		IDLocator[] locators = {idLocator};
		return locators;
	}
	
	public void setValueOnDataObject(ImportObject dataObject, int instId) throws DependencyException {

			// The importing object must carry a DomainItem, or this cast throws
			// ClassCastException.
			DomainItem item = (DomainItem) dataObject.getDataObject();
			item.setDomainInstId(instId);
	
	}
}
