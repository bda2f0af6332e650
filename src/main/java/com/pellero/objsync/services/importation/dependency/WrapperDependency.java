/*
 * Adapts a pre-dependency so that its resolved id is written onto a fixed data object instead of
 * the object being imported. The locators and the validation flag come unchanged from the wrapped
 * dependency; only setValueOnDataObject is redirected.
 */
package com.pellero.objsync.services.importation.dependency;

import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.services.importation.locator.IDLocator;

public class WrapperDependency extends AbstractDependency implements PreDependency {

	private final PreDependency realDependency;
	private final XngObject realDataObject;
	
	public WrapperDependency(PreDependency realDependency, XngObject realDataObject) {
		super(DependencyType.ID);
		this.realDependency = realDependency;
		this.realDataObject = realDataObject;
	}
	
	@Override
	public void setValueOnDataObject(ImportObject dataObject, int instId) throws DependencyException {
		
		// The incoming object contributes only its locale. The value is written through a new
		// ImportObject around realDataObject, such as a template's email recipient receiving a
		// user id.
		this.realDependency.setValueOnDataObject(new ImportObject(this.realDataObject, dataObject.getLocale()), instId);
	}

	@Override
	public IDLocator[] getIDLocators() {
		return this.realDependency.getIDLocators();
	}

	@Override
	public boolean includeInValidation() {
		return this.realDependency.includeInValidation();
	}

}
