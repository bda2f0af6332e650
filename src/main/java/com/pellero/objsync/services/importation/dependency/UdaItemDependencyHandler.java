/*
 * Builds the dependency list for a user defined attribute being imported. After the inherited
 * defaults it adds a pre-named dependency that locates the attribute's group by name. Only when
 * the attribute holds a positive data type id does it also add a pre-dependency that locates the
 * user data type by name and writes the resolved id back into the attribute. A locator failure for
 * either becomes a localized DependencyException, which is logged at warn level and rethrown, so
 * no array is returned in that case.
 */
package com.pellero.objsync.services.importation.dependency;

import com.pellero.middle.transport.UdaGroupItem;
import com.pellero.middle.transport.UdaItem;
import com.pellero.middle.transport.UserDataTypeItem;
import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.importation.locator.IDLocator;
import com.pellero.objsync.services.importation.locator.IDLocatorFactory;
import com.pellero.objsync.services.importation.locator.LocatorException;
import com.pellero.util.LoggerFactory;

import java.text.MessageFormat;

public class UdaItemDependencyHandler extends AbstractDependencyHandler {

	private static final LoggerFactory.Logger log = LoggerFactory.getLogger(UdaItemDependencyHandler.class);
	/**
	 * Display name format; group "G" and attribute "A" give "G.A".
	 */
	private final String NAME_TEMPLATE = "{0}.{1}";
	

	@Override
	protected String getName(ImportObject object) {
		UdaItem item = (UdaItem)object.getDataObject();
		
		String name = MessageFormat.format(NAME_TEMPLATE, item.getGROUP_NAME(), item.getATTR_NAME());
		return name;
	}

	@Override
	public AbstractDependency[] getDependencies(final ImportObject dataObject) throws DependencyException {
		if(log.isDebugEnabled()) {
			log.debug("Adding dependencies for User Defined Attribute : "+getName(dataObject));
		}
		super.applyDefaultDependencies(dataObject);
		
		UdaItem item = (UdaItem)dataObject.getDataObject();
		final String group_name = item.getGROUP_NAME();
		
		/*
		 * add pre dependency that sets up the name of the group
		 */
		UdaGroupItem groupItem = new UdaGroupItem();
		// A new group item carrying only the name lets the locator factory find the group by name,
		// in the attribute's locale.
		groupItem.setGROUP_NAME(group_name);
		String locale = dataObject.getLocale();
		try {
			final ImportObject groupObject = new ImportObject(groupItem, locale);
			AbstractDependency groupNameDependency = new UdaGroupNameDependency(groupObject);
			dependencies.add(groupNameDependency);
		} catch (LocatorException e) {
			// Substitutions fill the localized message in order: object type, object name,
			// dependency type, dependency name, then the locator's message.
			String[] substitutions = new String[] {
					"User Defined Attribute", getName(dataObject),
					"User Defined Attribute Group",item.getGROUP_NAME(),e.getMessage()
			};
			String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(-281380485922761L, substitutions, locale);
			DependencyException e1 = new DependencyException(errorMessage,e);
			log.warn(e1.getMessage(), e1);
			throw e1;
		}
		
		
		// A zero or negative DATA_TYPE_INST_ID means no data type, so nothing is added. A positive
		// id is looked up again through the data type name and later overwritten with the id that
		// the locator resolves.
		if(item.getDATA_TYPE_INST_ID()> 0) {
			UserDataTypeItem dataTypeItem = new UserDataTypeItem();
			dataTypeItem.setNAME(item.getDataTypeName());
			ImportObject dataTypeImportObject = new ImportObject(dataTypeItem, locale);
			try {
				UserDataTypeDependency dataTypeDependency = new UserDataTypeDependency(dataTypeImportObject);
				dependencies.add(dataTypeDependency);
			} catch (LocatorException e) {
				String[] substitutions = new String[] {
						"User Defined Attribute", getName(dataObject),
						"User Data Type",item.getDataTypeName(),e.getMessage()
				};
				String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(-281380485922761L, substitutions, locale);
				DependencyException e1 = new DependencyException(errorMessage,e);
				log.warn(e1.getMessage(), e1);
				throw e1;
			}
		}
		
		return dependencies.toArray(new AbstractDependency[0]);
	}
	
	/**
	 * ID-typed pre-dependency whose single locator finds a user data type by name;
	 * setValueOnDataObject expects the import object to wrap a UdaItem and stores the resolved id
	 * in its DATA_TYPE_INST_ID.
	 */
	private class UserDataTypeDependency extends AbstractPreDependency {

		private final IDLocator idLocator;
		
		public UserDataTypeDependency(ImportObject dataType) throws LocatorException {
			super(DependencyType.ID);
			this.idLocator = IDLocatorFactory.getInstance().getIDLocator(dataType);
		}

		@Override
		public IDLocator[] getIDLocators() {
			return new IDLocator[] { this.idLocator } ;
		}

		@Override
		public void setValueOnDataObject(ImportObject dataObject, int instId) throws DependencyException {
			UdaItem uda = (UdaItem)dataObject.getDataObject();
			
			uda.setDATA_TYPE_INST_ID(instId);
		}
	}
}
