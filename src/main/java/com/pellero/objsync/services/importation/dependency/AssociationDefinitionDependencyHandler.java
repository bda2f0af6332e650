/*
 * Works out what an association definition needs resolved before it is imported. It looks for its
 * parent association definition, the parent UDC definition of its association object, the user
 * data types named by its attributes, and the operator and operand types of its roles. Each
 * pre-dependency builds a lookup object that holds only a name and gets an IDLocator for it. Later
 * it receives the located ID through setValueOnDataObject, which rejects zero and writes any other
 * value into the data object as a key. getDependencies builds the dependencies in a fixed order
 * and turns any LocatorException into a localized DependencyException that is logged and rethrown.
 */
package com.pellero.objsync.services.importation.dependency;

import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.importation.locator.IDLocator;
import com.pellero.objsync.services.importation.locator.IDLocatorFactory;
import com.pellero.objsync.services.importation.locator.LocatorException;
import com.pellero.udc.services.AssociationDefinitionKey;
import com.pellero.udc.services.AssociationDefinitionTransferObject;
import com.pellero.udc.services.AssociationDefinitionVO;
import com.pellero.udc.services.AttributeDefinitionVO;
import com.pellero.udc.services.AttributeGroupDefinitionVO;
import com.pellero.udc.services.UDCDefinitionKey;
import com.pellero.udc.services.UDCDefinitionTransferObject;
import com.pellero.util.LoggerFactory;

/**
 * Handles Association Definitions dependencies.
 */
class AssociationDefinitionDependencyHandler extends AbstractDependencyHandler {
	
	private final static LoggerFactory.Logger log = LoggerFactory.getLogger(AssociationDefinitionDependencyHandler.class);

	/**
	 * Inner class to model parent-child dependency
	 */
	private class AssociationParentDependency extends AbstractPreDependency {

		/**
		 * Set once in the constructor, for a lookup object that carries only the child's parent
		 * name.
		 */
		private IDLocator parentLocator;

		/**
		 * Constructor.
		 * @param childVO ImportObject for the Child Association Definition.
		 */
		public AssociationParentDependency(final ImportObject childVO)
				throws LocatorException {

			// Marked as an ID dependency, which matches setValueOnDataObject receiving a located
			// instance ID.
			super(DependencyType.ID);

			final AssociationDefinitionTransferObject child = (AssociationDefinitionTransferObject)childVO.getDataObject();
			final AssociationDefinitionTransferObject parentVO = new AssociationDefinitionTransferObject();
			// The name is the only thing set on the lookup object, so it is all the locator has to
			// find the parent by.
			parentVO.setName(child.getParentName());

			final ImportObject parentObject = new ImportObject(parentVO, childVO.getLocale());
			parentLocator = IDLocatorFactory.getInstance().getIDLocator(parentObject);

		}

		/**
		 * Returns the locator of the parent Association Definition.
		 * @return Array of IDLocator[1].
		 */
		@Override
        public IDLocator[] getIDLocators() {
			return new IDLocator[] { parentLocator };
		}
		
		@Override
        public void setValueOnDataObject(ImportObject dataObject, int instId) throws DependencyException {
			// Zero means the parent was not located, so no key with ID zero is ever set as the
			// super class.
			if (instId == 0) {
				throw new DependencyException("Cannot find parent definition", instId);
			}
			final AssociationDefinitionTransferObject assocDefVO = (AssociationDefinitionTransferObject) dataObject.getDataObject();
			// The located ID is wrapped as a key; for example, ID 42 becomes new
			// AssociationDefinitionKey(42).
			assocDefVO.setSuperClass(new AssociationDefinitionKey(instId));
		}
	}
	
	/**
	 * Inner class to model parent UDC Definition relationships.
	 */
	private class AssociationParentUDCDependency extends AbstractPreDependency {

		private IDLocator parentLocator;

		/**
		 * Constructor.
		 * @param childVO ImportObject for the Child Association Definition.
		 */
		public AssociationParentUDCDependency(final ImportObject childVO)
				throws LocatorException {

			super(DependencyType.ID);
			
			final AssociationDefinitionTransferObject child = (AssociationDefinitionTransferObject)childVO.getDataObject();
			final UDCDefinitionTransferObject parentVO = new UDCDefinitionTransferObject();
			// The parent UDC name is read from the child's association object definition, not from
			// the association definition itself, and the cast requires that object to be a
			// UDCDefinitionTransferObject.
			final UDCDefinitionTransferObject parentDef = (UDCDefinitionTransferObject) child.getAssociationObjectDef();
			parentVO.setName(parentDef.getParentName());

			final ImportObject parentObject = new ImportObject(parentVO, childVO.getLocale());
			parentLocator = IDLocatorFactory.getInstance().getIDLocator(parentObject);

		}

		/**
		 * Returns the locator of the parent UDC Definition.
		 * @return Array of IDLocator[1]. 
		 */
		@Override
        public IDLocator[] getIDLocators() {
			return new IDLocator[] { parentLocator };
		}
		
		/**
		 * This dependency is excluded from validation.
		 * @return false
		 */
		@Override
        public boolean includeInValidation() {
			return false;
		}
		

		@Override
        public void setValueOnDataObject(ImportObject dataObject, int instId) throws DependencyException {
			if (instId == 0) {
				throw new DependencyException("Cannot find parent UDC definition", instId);
			}
			final AssociationDefinitionTransferObject assocDefVO = (AssociationDefinitionTransferObject) dataObject.getDataObject();
			// Unlike AssociationParentDependency, the key goes onto the nested association object
			// definition, not onto the association definition.
			assocDefVO.getAssociationObjectDef().setSuperClass(new UDCDefinitionKey(instId));
		}
	}
	

	/**
	 * Inner class to model role EndPoint operator type dependencies.
	 */
	private class RoleOperatorTypeDependency extends AbstractPreDependency {

		private IDLocator typeLocator;

		/**
		 * Constructor.
		 * @param importObject ImportObject for the Child Association Definition.
		 */
		public RoleOperatorTypeDependency(final ImportObject importObject) throws LocatorException {

			super(DependencyType.ID);
			
			// Only the left role's operator type name is looked up; setValueOnDataObject then
			// fills the right role from the same located ID.
			final String operatorTypeName = 
				((AssociationDefinitionTransferObject)importObject.getDataObject())
					.getLeftRoleDefinitionVO().getOperatorTypeName();
			
			final UDCDefinitionTransferObject typeDefVO = new UDCDefinitionTransferObject();
			typeDefVO.setName(operatorTypeName);

			final ImportObject typeObject = new ImportObject(typeDefVO, importObject.getLocale());
			typeLocator = IDLocatorFactory.getInstance().getIDLocator(typeObject);
		}

		/**
		 * Returns the locator of the operator type.
		 * @return Array of IDLocator[1]. 
		 */
		@Override
        public IDLocator[] getIDLocators() {
			
			return new IDLocator[] { typeLocator };
		}
		
		@Override
        public void setValueOnDataObject(ImportObject dataObject, int instId) throws DependencyException {
			// As for the parents, an ID of zero means the type was not found.
			if (instId == 0) {
				throw new DependencyException("Cannot find operator type definition", instId);
			}
			final AssociationDefinitionVO assocDef = (AssociationDefinitionVO) dataObject.getDataObject();
			UDCDefinitionKey typeKey = new UDCDefinitionKey(instId);
			// One located ID fills both the left role's operator type and the right role's operand
			// type, so the two roles mirror each other.
			assocDef.getLeftRoleDefinitionVO().setOperatorType(typeKey);
			assocDef.getRightRoleDefinitionVO().setOperandType(typeKey);
		}
	}
	
	/**
	 * Inner class to model role EndPoint operand type dependencies.
	 */
	private class RoleOperandTypeDependency extends AbstractPreDependency {

		private IDLocator typeLocator;

		/**
		 * Constructor.
		 * @param importObject ImportObject for the Child Association Definition.
		 */
		public RoleOperandTypeDependency(final ImportObject importObject) throws LocatorException {

			super(DependencyType.ID);
			
			// This is the same lookup as RoleOperatorTypeDependency, except that it reads the left
			// role's operand type name.
			final String operatorTypeName = 
				((AssociationDefinitionTransferObject)importObject.getDataObject())
					.getLeftRoleDefinitionVO().getOperandTypeName();
			
			final UDCDefinitionTransferObject typeDefVO = new UDCDefinitionTransferObject();
			typeDefVO.setName(operatorTypeName);

			final ImportObject typeObject = new ImportObject(typeDefVO, importObject.getLocale());
			typeLocator = IDLocatorFactory.getInstance().getIDLocator(typeObject);
		}

		/**
		 * Returns the locator of the operand type.
		 * @return Array of IDLocator[1]. 
		 */
		@Override
        public IDLocator[] getIDLocators() {
			
			return new IDLocator[] { typeLocator };
		}
		
		@Override
        public void setValueOnDataObject(ImportObject dataObject, int instId) throws DependencyException {
			// A zero ID means the operand type was not located, and no key is written.
			if (instId == 0) {
				throw new DependencyException("Cannot find operand type definition", instId);
			}
			final AssociationDefinitionVO assocDef = (AssociationDefinitionVO) dataObject.getDataObject();
			UDCDefinitionKey typeKey = new UDCDefinitionKey(instId);
			// The roles are paired the other way round from RoleOperatorTypeDependency: the left
			// operand type and the right operator type share one key.
			assocDef.getLeftRoleDefinitionVO().setOperandType(typeKey);
			assocDef.getRightRoleDefinitionVO().setOperatorType(typeKey);
		}
	}
	
	/**
	 * The name of an Association Definition is it's name attribute.
	 */
	@Override
	protected String getName(ImportObject object) {
		// Used as the second substitution in every error message that getDependencies builds.
		final AssociationDefinitionTransferObject assocDef = (AssociationDefinitionTransferObject) object.getDataObject();
		return assocDef.getName();
	}
	
	/**
	 * Collects the parent, parent UDC, user data type and role EndPoint type dependencies
	 * of an Association Definition.
	 */
	@Override
	public AbstractDependency[] getDependencies(ImportObject dataObject) throws DependencyException {

		// Get the default dependencies.
		applyDefaultDependencies(dataObject);

		final AssociationDefinitionTransferObject assocDef = (AssociationDefinitionTransferObject) dataObject.getDataObject();
		final String parentName = assocDef.getParentName();
		final String locale = dataObject.getLocale();
		// Without a parent name, the parent, parent UDC and user data type dependencies are all
		// skipped, and only the two role type dependencies are added.
		if (parentName != null) {
			
			try {
				final AssociationParentDependency parentDependency = new AssociationParentDependency(dataObject);
				dependencies.add(parentDependency);
			}
			catch (LocatorException e) {
				// The substitutions are: the kind of object being imported, its name, the kind of
				// dependency, the name that could not be located, and the locator's message. The
				// same message code is used for each failure in this method.
				String[] substitutions = new String[] {"Association Definition", getName(dataObject), "parent Association Definition",
						assocDef.getParentName(), e.getMessage()};
				String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(-281380485922761L,
						substitutions, locale);
				DependencyException exception = new DependencyException(errorMessage, e);
				log.warn(exception.getMessage(), exception);
				throw exception;
			}
			
			try {
				// Built only after the parent dependency succeeded, because any earlier failure
				// has already thrown.
				final AssociationParentUDCDependency parentDependency = new AssociationParentUDCDependency(dataObject);
				dependencies.add(parentDependency);
			}
			catch (LocatorException e) {
				String[] substitutions = new String[] {"Association Definition", getName(dataObject), "parent UDC Definition",
						assocDef.getAssociationObjectDef().getName(), e.getMessage()};
				String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(-281380485922761L,
						substitutions, locale);
				DependencyException exception = new DependencyException(errorMessage, e);
				log.warn(exception.getMessage(), exception);
				throw exception;
			}
			
			final AttributeGroupDefinitionVO[] groups = assocDef.getAttributeGroupDefinitions(); 
			// Holds the most recent data type name, so that if its locator fails, the message
			// names that type; it is null if no attribute was reached.
			String dataTypeName = null;
			try {
				for (AttributeGroupDefinitionVO group : groups) {
					AttributeDefinitionVO[] attributes = group.getAttributeDefinitions();
					for (AttributeDefinitionVO attribute : attributes) {
						// Only attributes with a positive data type ID get a dependency; an
						// attribute whose ID is 0 or negative is skipped.
						if (attribute.getDataTypeId() > 0) {
							dataTypeName = attribute.getDataTypeName();
							// Each dependency is built from the group ID, the attribute ID, the
							// type name and the locale, so one is added for every qualifying
							// attribute.
							final UDCAttributeUserDataTypeDependency dataTypeDependency = new UDCAttributeUserDataTypeDependency(
									group.getID(), attribute.getID(), dataTypeName, locale);
							dependencies.add(dataTypeDependency);
						}
					}
				}
			} catch (LocatorException e) {
				String[] substitutions = new String[] {"Association Definition", getName(dataObject), "User Data Type", dataTypeName,
						e.getMessage()};
				String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(-281380485922761L,
						substitutions, dataObject.getLocale());
				DependencyException exception = new DependencyException(errorMessage, e);
				log.warn(exception.getMessage(), exception);				
				throw exception;
			}
		}
		
		// The role type dependencies are built whether or not a parent name is set.
		try {
			final RoleOperatorTypeDependency roleOperatorDependency = new RoleOperatorTypeDependency(dataObject);
			dependencies.add(roleOperatorDependency);
		}
		catch (LocatorException e) {
			// This message reports the object as an association role definition and names the left
			// role's operator type.
			String[] substitutions = new String[] {"Association Role Definition", getName(dataObject), "Role EndPoint type",
					assocDef.getLeftRoleDefinitionVO().getOperatorTypeName(), e.getMessage()};
			String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(-281380485922761L,
					substitutions, locale);
			DependencyException exception = new DependencyException(errorMessage, e);
			log.warn(exception.getMessage(), exception);
			throw exception;
		}
		
		try {
			final RoleOperandTypeDependency roleOperandDependency = new RoleOperandTypeDependency(dataObject);
			dependencies.add(roleOperandDependency);
		}
		catch (LocatorException e) {
			String[] substitutions = new String[] {"Association Role Definition", getName(dataObject), "Role EndPoint type",
					assocDef.getLeftRoleDefinitionVO().getOperandTypeName(), e.getMessage()};
			String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(-281380485922761L,
					substitutions, locale);
			DependencyException exception = new DependencyException(errorMessage, e);
			log.warn(exception.getMessage(), exception);
			throw exception;
		}

        // A zero-length array lets toArray size the result, which holds everything in the
        // inherited dependencies list, including whatever applyDefaultDependencies put there.
        return (AbstractDependency[]) dependencies.toArray(new AbstractDependency[0]);
	}

}
