/*
 * Builds the dependencies of an Ipex user-defined attribute: when the attribute carries a positive
 * data-type id, it adds a pre-dependency that locates the user data type by name and writes that
 * type's id back as DATA_TYPE_INST_ID. The attribute's name in messages is its group and attribute
 * names joined by a dot. A locator failure becomes a localized DependencyException that is logged
 * and rethrown.
 */
package com.pellero.objsync.services.importation.dependency;

import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.data.transport.IpexUdaItem;
import com.pellero.objsync.data.transport.IpexUserDataTypeItem;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.importation.locator.IDLocator;
import com.pellero.objsync.services.importation.locator.IDLocatorFactory;
import com.pellero.objsync.services.importation.locator.LocatorException;
import com.pellero.util.LoggerFactory;

import java.text.MessageFormat;

public class IpexUdaItemDependencyHandler extends AbstractDependencyHandler {
	private static final LoggerFactory.Logger log = LoggerFactory.getLogger(IpexUdaItemDependencyHandler.class);
	/**
	 * For group G and attribute A the name is "G.A".
	 */
	private final String NAME_TEMPLATE="{0}.{1}";

	@Override
	protected String getName(ImportObject object) {
		IpexUdaItem item = (IpexUdaItem) object.getDataObject();
	
		String name = MessageFormat.format(NAME_TEMPLATE, item.getGROUP_NAME(), item.getATTR_NAME());
		return name;
	}

	/**
	 * This handler applies no default dependencies, only the data-type dependency.
	 */
	public AbstractDependency[] getDependencies(ImportObject dataObject) throws DependencyException {
		if (log.isDebugEnabled()) { log.debug("Adding dependencies for Ipex User Defined Attribute : " + getName(dataObject)); }
		IpexUdaItem item = (IpexUdaItem) dataObject.getDataObject();
		String locale = dataObject.getLocale();
		
		// A data-type id of zero or less adds no dependency; a positive id is overwritten by
		// setValueOnDataObject with the id it is given.
		if (item.getDATA_TYPE_INST_ID() > 0) {
			IpexUserDataTypeItem dataTypeItem = new IpexUserDataTypeItem();
			// The probe data type holds only the name, which its locator uses for the lookup.
			dataTypeItem.setNAME(item.getDataTypeName());
			ImportObject dataTypeImportObject = new ImportObject(dataTypeItem, locale);
			try {
				IpexUserDataTypeDependency dataTypeDependency = new IpexUserDataTypeDependency(dataTypeImportObject);
				dependencies.add(dataTypeDependency);
			} catch (LocatorException e) {
				// Substitutions fill the localized message in order: object kind, attribute name,
				// dependency kind, data type name, and the locator's message.
				String[] substitutions = new String[] {"Ipex User Defined Attribute", getName(dataObject), "Ipex User Data Type", item.getDataTypeName(), e.getMessage()};
				String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(-281380485922761L, substitutions, locale);
				DependencyException exception = new DependencyException(errorMessage, e);
				log.warn(exception.getMessage(), exception);
				throw exception;
			}
		}
		return dependencies.toArray(new AbstractDependency[dependencies.size()]);
	}
	
	/**
	 * Gets its locator from the factory for the probe data type; setValueOnDataObject expects the
	 * importing object to carry an IpexUdaItem.
	 */
	private class IpexUserDataTypeDependency extends AbstractPreDependency {
		private final IDLocator idLocator;
		
		public IpexUserDataTypeDependency(ImportObject dataType) throws LocatorException {
			super(DependencyType.ID);
			this.idLocator = IDLocatorFactory.getInstance().getIDLocator(dataType);
		}
		
		public IDLocator[] getIDLocators() {
			IDLocator[] locators = {idLocator};
			return locators;
		}

		public void setValueOnDataObject(ImportObject dataObject, int instId) throws DependencyException {
			IpexUdaItem uda = (IpexUdaItem) dataObject.getDataObject();
			uda.setDATA_TYPE_INST_ID(instId);
		}
	}
}
