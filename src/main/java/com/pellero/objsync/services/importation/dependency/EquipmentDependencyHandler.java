/*
 * Builds the dependencies of an equipment item: the inherited default dependencies plus, when the
 * item names an admin company, a pre-dependency that locates that company by name and writes its
 * id onto the item as ADM_CO_INST_ID. The item's description is its name in error messages. A
 * locator failure becomes a localized DependencyException that is logged and rethrown.
 */
package com.pellero.objsync.services.importation.dependency;

import com.pellero.middle.transport.EquipmentItem;
import com.pellero.middle.transport.generated.ValAdminCompany;
import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.importation.locator.IDLocator;
import com.pellero.objsync.services.importation.locator.IDLocatorFactory;
import com.pellero.objsync.services.importation.locator.LocatorException;
import com.pellero.util.LoggerFactory;

public class EquipmentDependencyHandler extends AbstractDependencyHandler {
	private static final LoggerFactory.Logger log = LoggerFactory.getLogger(EquipmentDependencyHandler.class);
	
	@Override
	protected String getName(ImportObject object) {
		EquipmentItem item = (EquipmentItem) object.getDataObject();
	
		return item.getDESCR();
	}

	@Override
	public AbstractDependency[] getDependencies(ImportObject dataObject) throws DependencyException {
		super.applyDefaultDependencies(dataObject);
		EquipmentItem item = (EquipmentItem) dataObject.getDataObject();
		String locale = dataObject.getLocale();
		
		// With no admin company name, no admin company dependency is added.
		if (item.getADMIN_COMPANY() != null) {
			try {
				AdminCoDependency dependency = new AdminCoDependency(item.getADMIN_COMPANY(), locale);
				dependencies.add(dependency);
			} catch (LocatorException e) {
				// Substitutions fill the localized message in order: object kind, object name,
				// dependency kind, the value looked up, and the locator's own message.
				String[] substitutions = new String[] {"Equipment Item", getName(dataObject), "Admin Company", item.getADMIN_COMPANY(), e.getMessage()};
				String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(-281380485922761L, substitutions, locale);
				DependencyException exception = new DependencyException(errorMessage, e);
				log.warn(exception.getMessage(), exception);
				throw exception;
			}
		}

		return dependencies.toArray(new AbstractDependency[0]);
	}
	
	/**
	 * Locates the admin company through a probe ValAdminCompany that holds only the name; the id
	 * passed to setValueOnDataObject goes onto the EquipmentItem.
	 */
	private class AdminCoDependency extends AbstractPreDependency {
		private final IDLocator idLocator;
	
		public AdminCoDependency(String adminCoName, String locale) throws LocatorException {
			super(DependencyType.ID);
		
			ValAdminCompany adminCo = new ValAdminCompany();
			adminCo.setADM_CO_NAME(adminCoName);
			
			idLocator = IDLocatorFactory.getInstance().getIDLocator(new ImportObject(adminCo, locale));
		}
	
		public IDLocator[] getIDLocators() {
			IDLocator[] locators = {idLocator};
			return locators;
		}
		
		public void setValueOnDataObject(ImportObject dataObject, int instId) throws DependencyException {
			EquipmentItem item = (EquipmentItem) dataObject.getDataObject();
			item.setADM_CO_INST_ID(instId);
		}
	}
}
