/*
 * Works out what an association instance being imported depends on, so that each dependency can
 * later write a resolved ID back onto the instance. getDependencies first applies the inherited
 * default dependencies. It then adds, in a fixed order, dependencies for the association
 * definition, the association object's definition, both role definitions, the endpoint types not
 * in the support registry, both endpoints, and finally the group and attribute definitions. Every
 * inner dependency builds its IDLocator in its constructor, so a lookup failure surfaces as a
 * LocatorException while the list is being built. Endpoint data is read only from the left role,
 * and each setter mirrors the resolved value onto the right role with operator and operand
 * swapped.
 */
package com.pellero.objsync.services.importation.dependency;

import com.pellero.annotations.IDLocatorAnnotation;
import com.pellero.ipexng.transport.AddressItem;
import com.pellero.ipexng.transport.SubRangeItem;
import com.pellero.middle.rm.transport.RmAllocatedNumberItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.AnnotationCache;
import com.pellero.objsync.services.ObjSyncToolBox;
import com.pellero.objsync.services.importation.locator.IDLocator;
import com.pellero.objsync.services.importation.locator.IDLocatorFactory;
import com.pellero.objsync.services.importation.locator.LocatorException;
import com.pellero.udc.services.AssociationDefinitionKey;
import com.pellero.udc.services.AssociationDefinitionTransferObject;
import com.pellero.udc.services.AssociationInstanceTransferObject;
import com.pellero.udc.services.AssociationInstanceVO;
import com.pellero.udc.services.RoleDefinitionKey;
import com.pellero.udc.services.RoleDefinitionVO;
import com.pellero.udc.services.RoleInstanceVO;
import com.pellero.udc.services.UDCDefinitionKey;
import com.pellero.udc.services.UDCDefinitionTransferObject;
import com.pellero.udc.services.UDCInstanceKey;
import com.pellero.udc.services.UDCInstanceTransferObject;
import com.pellero.udc.services.XngInstanceKey;
import com.pellero.udc.services.registry.UDCSupportRegistryCache;
import com.pellero.udc.services.registry.UDCSupportRegistryEntry;
import com.pellero.util.LoggerFactory;

import java.lang.reflect.Field;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AssociationInstanceDependencyHandler extends
		AbstractUDCInstanceDependencyHandler {

	/**
	 * Pattern for getName: definition name, then the left role's operator and operand names.
	 */
	private static final String NAME_TEMPLATE="{0}|{1}-to-{2}";

	private static final LoggerFactory.Logger log = LoggerFactory
			.getLogger(AssociationInstanceDependencyHandler.class);
	/**
	 * Name fields the generic endpoint branch skips when filling an endpoint object, so none of
	 * them needs a matching role value.
	 */
	private static List<String> ignoredNameFields = new ArrayList<String>(
			Arrays.asList("GRAND_PARENT_NAME", "PARENT_CARD_NAME",
					"GRAND_PARENT_CARD_NAME", "CIRC_PATH_REV_NBR",
					"PATH_CLASS"));

	/**
	 * Builds a readable label used only in log and error text. For example, definition "Link",
	 * operator "A" and operand "B" give "Link|A-to-B". A null part is printed by MessageFormat as
	 * "null".
	 */
	protected String getName(ImportObject object) {
		AssociationInstanceTransferObject assocInst = (AssociationInstanceTransferObject)object.getDataObject();
		String definitionName = assocInst.getName();
		RoleInstanceVO leftRole = assocInst.getLeftRole();

		String operatorName = leftRole.getOperatorName();
		String operandName = leftRole.getOperandName();

		String name = MessageFormat.format(NAME_TEMPLATE, definitionName,
				operatorName, operandName);
		return name;
	}

	/**
	 * Returns the dependencies accumulated in the inherited dependencies list. Each dependency is
	 * added right after it is constructed, so on a LocatorException the list holds only those
	 * built before the failure.
	 */
	@Override
	public AbstractDependency[] getDependencies(ImportObject dataObject)
			throws DependencyException {

		// Guarded so that getName, which reads the left role, runs only when debug output is on.
		if (log.isDebugEnabled()) {
			log.debug("Getting Dependencies for Association Instance : "
					+ getName(dataObject));
		}

		// Default dependencies go in first, ahead of the association-specific ones added below.
		super.applyDefaultDependencies(dataObject);

		AssociationInstanceTransferObject association = (AssociationInstanceTransferObject)dataObject.getDataObject();
		String definitionName = association.getName();
		String locale = dataObject.getLocale();
		// These two labels are updated before each dependency is built, so the catch block can
		// report which dependency was being created when the locator failed.
		String lastDependencyName = null;
		String lastDependencyType = null;

		try {

			lastDependencyName = "Association Definition Dependency";
			lastDependencyType = "AssocaitionDefinitionDependency";
			AssociationDefinitionDependency defDependency = new AssociationDefinitionDependency(
					association.getName(), locale);
			dependencies.add(defDependency);

			// Only the definition name is filled in, so that the locator for the association
			// object's definition is found by name.
			UDCDefinitionTransferObject assocObjDefVO = new UDCDefinitionTransferObject();
			String assocObjDefName = association.getAssociationObjectInstance()
					.getDefinitionName();
			assocObjDefVO.setName(assocObjDefName);

			lastDependencyName = "Association Object Definition Depedency";
			lastDependencyType = "AssocObjDefDependency";
			AssocObjDefDependency assocObjDefDependency = new AssocObjDefDependency(
					new ImportObject(assocObjDefVO, locale));
			dependencies.add(assocObjDefDependency);

			lastDependencyName = "Role Definition Dependency";
			lastDependencyType = "RoleDefDependency";
			// One role-definition dependency per role. Each one later finds its own role by
			// matching the role name.
			RoleDefDependency leftRoleDefDependency = new RoleDefDependency(
					definitionName, association.getLeftRole().getRoleName(),
					locale);
			dependencies.add(leftRoleDefDependency);
			RoleDefDependency rightRoleDefDependecy = new RoleDefDependency(
					definitionName, association.getRightRole().getRoleName(),
					locale);
			dependencies.add(rightRoleDefDependecy);

			// Endpoint types and endpoints are taken from the left role only. The right role's
			// operator and operand are the same objects reversed, and the setters below fill both
			// sides.
			RoleInstanceVO leftRole = association.getLeftRole();
			UDCDefinitionKey roleOperatorTypeKey = leftRole.getOperator()
					.getType();

			UDCSupportRegistryCache supportRegistryCache = UDCSupportRegistryCache
					.getInstance();
			// Types already in the support registry need no separate definition dependency.
			// RoleEndpointDependency then builds a registry-specific object for them instead.
			if (!supportRegistryCache.contains(roleOperatorTypeKey)) {
				lastDependencyName = "Role Operator Endpoint Type Dependency";
				lastDependencyType = "RoleEndpointTypeDependency";
				RoleEndpointTypeDependency depedency = new RoleEndpointTypeDependency(
						leftRole.getOperatorTypeName(), RoleSide.operator,
						locale);
				dependencies.add(depedency);
			}

			UDCDefinitionKey roleOperandTypeKey = leftRole.getOperand()
					.getType();

			if (!supportRegistryCache.contains(roleOperandTypeKey)) {
				lastDependencyName = "Role Operand Endpoint Type Dependency";
				lastDependencyType = "RoleEndpointTypeDependency";
				RoleEndpointTypeDependency dependency = new RoleEndpointTypeDependency(
						leftRole.getOperandTypeName(), RoleSide.operand, locale);
				dependencies.add(dependency);
			}

			lastDependencyName = "Role Operator Endpoint Dependency";
			lastDependencyType = "RoleEndpointDependency";
			RoleEndpointDependency operatorEndPointDependency = new RoleEndpointDependency(
					leftRole, RoleSide.operator, locale);
			dependencies.add(operatorEndPointDependency);
			// lastDependencyType is left as "RoleEndpointDependency" from the operator step,
			// because the operand endpoint is the same kind.
			lastDependencyName = "Role Operand Endpoint Dependency";
			RoleEndpointDependency operandEndPointDependency = new RoleEndpointDependency(
					leftRole, RoleSide.operand, locale);
			dependencies.add(operandEndPointDependency);

			// Added last, after the endpoint dependencies, using the association object's
			// definition name.
			addGroupAndAttributeDefinitionDependencies(association,
					assocObjDefName, locale, "Association Instance", dataObject);

			return (AbstractDependency[]) dependencies
					.toArray(new AbstractDependency[0]);

		} catch (LocatorException e) {
			// The substitutions hold the object kind, its label, and the type and name of the
			// dependency that failed, followed by the locator's message. They are passed in this
			// order to the localized message lookup.
			String[] substitutions = {"Association Instance",
					getName(dataObject), lastDependencyType,
					lastDependencyName, e.getMessage() };
			String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(
					-281380485922761L, substitutions,
					locale);
			DependencyException exception = new DependencyException(
					errorMessage, e);
			log.warn(exception.getMessage(), exception);
			throw exception;
		}

	}

	/**
	 * Finds the ID of the association definition by its name and stores it as the instance's type
	 * key.
	 */
	private class AssociationDefinitionDependency extends
			AbstractPreDependency {
		private IDLocator idLocator;

		protected AssociationDefinitionDependency(
				String associationDefName, String locale)
				throws LocatorException {
			// DependencyType.ID is passed to the base class, as every dependency in this handler
			// does.
			super(DependencyType.ID);

			// A transfer object carrying only the name is enough for the factory to pick and set
			// up a locator.
			AssociationDefinitionTransferObject defVO = new AssociationDefinitionTransferObject();
			defVO.setName(associationDefName);

			this.idLocator = IDLocatorFactory.getInstance().getIDLocator(
					new ImportObject(defVO, locale));
		}

		public IDLocator[] getIDLocators() {
			return new IDLocator[] { idLocator };
		}

		/**
		 * instId is the resolved definition ID. It replaces the instance's type with a new
		 * AssociationDefinitionKey.
		 */
		public void setValueOnDataObject(ImportObject dataObject, int instId)
				throws DependencyException {
			AssociationInstanceTransferObject assocInstVO = (AssociationInstanceTransferObject) dataObject
					.getDataObject();
			assocInstVO.setType(new AssociationDefinitionKey(instId));
		}
	}

	/**
	 * Resolves the definition of the association's attached object. The base class builds the
	 * locator from the ImportObject given here.
	 */
	private class AssocObjDefDependency extends
			AbstractUDCDefinitionDependency {

		public AssocObjDefDependency(ImportObject definitionObject)
				throws LocatorException {
			super(definitionObject);
		}

		/**
		 * Writes the resolved definition ID into the association object instance's type key, not
		 * into the association itself.
		 */
		public void setValueOnDataObject(ImportObject dataObject, int instId)
				throws DependencyException {
			AssociationInstanceTransferObject assocInstVO = (AssociationInstanceTransferObject) dataObject
					.getDataObject();
			UDCInstanceTransferObject assocObjectVO = (UDCInstanceTransferObject) assocInstVO
					.getAssociationObjectInstance();
			assocObjectVO.setType(new UDCDefinitionKey(instId));
		}

		public boolean includeInValidation() {
			return false;
		}
	}

	/**
	 * Resolves one role definition, keyed by association definition name and role name, and stores
	 * its ID on the role whose name matches.
	 */
	private class RoleDefDependency extends AbstractPreDependency {
		/**
		 * Used at set time to decide which of the two roles receives the resolved key.
		 */
		private String roleDefName;

		private IDLocator idLocator;

		public RoleDefDependency(String assocDefName, String roleDefName,
				String locale) throws LocatorException {
			super(DependencyType.ID);

			this.roleDefName = roleDefName;

			RoleDefinitionVO roleDef = new RoleDefinitionVO();
			roleDef.setAssociationName(assocDefName);
			roleDef.setName(roleDefName);
			this.idLocator = IDLocatorFactory.getInstance().getIDLocator(
					new ImportObject(roleDef, locale));
		}

		public IDLocator[] getIDLocators() {
			return new IDLocator[] { idLocator };
		}

		/**
		 * The left role is checked first, so if both roles carry the same name, only the left one
		 * gets the key.
		 */
		public void setValueOnDataObject(ImportObject dataObject, int instId)
				throws DependencyException {
			AssociationInstanceVO association = (AssociationInstanceVO) dataObject
					.getDataObject();
			RoleInstanceVO role;

			// Find the Role instance that has the specified role definition
			if (association.getLeftRole().getRoleName().equals(roleDefName)) {
				role = association.getLeftRole();
			} else if (association.getRightRole().getRoleName()
					.equals(roleDefName)) {
				role = association.getRightRole();
			} else {
				// The same error ID is used for "role not found" and for the reflective-write
				// failure below. Only the substitution text tells them apart.
				long errorId = -281380485922742L;
				String errorMessage = ExceptionToolBox
						.getLocalizedErrorMessage(
								errorId,
								new String[] {
										"Role Definition",
										"Could not find a role named "
												+ roleDefName },
								dataObject.getLocale());
				DependencyException exception = new DependencyException(
						errorMessage, errorId);
				log.error(errorMessage);
				throw exception;
			}
			try {
				// The role's type is written through the field named "type" by reflection rather
				// than through a setter. Any failure in the lookup or the write, checked or not,
				// becomes a DependencyException.
				Field typeField = ObjSyncToolBox.getField(RoleInstanceVO.class,
						"type");
				// Allow reflective access
				typeField.setAccessible(true);
				typeField.set(role, new RoleDefinitionKey(instId));
			} catch (Exception e) {
				long errorId = -281380485922742L;
				String errorMessage = ExceptionToolBox
						.getLocalizedErrorMessage(
								errorId,
								new String[] { "Role Definition",
										"Error setting the value" },
								dataObject.getLocale());
				DependencyException exception = new DependencyException(
						errorMessage, errorId);
				log.error(errorMessage);
				throw exception;
			}
		}

		public boolean includeInValidation() {
			return false;
		}
	}

	/**
	 * Resolves the definition of an endpoint type that is not in the support registry, looking it
	 * up by the type name taken from the left role.
	 */
	private class RoleEndpointTypeDependency extends
			AbstractPreDependency {

		private IDLocator idLocator;

		/**
		 * Records which left-role endpoint this type belongs to, and so which right-role endpoint
		 * mirrors it.
		 */
		private RoleSide side;

		public RoleEndpointTypeDependency(String name, RoleSide side,
				String locale) throws LocatorException {
			super(DependencyType.ID);

			this.side = side;
			UDCDefinitionTransferObject defVO = new UDCDefinitionTransferObject();
			defVO.setName(name);

			this.idLocator = IDLocatorFactory.getInstance().getIDLocator(
					new ImportObject(defVO, locale));
		}

		public IDLocator[] getIDLocators() {
			return new IDLocator[] { idLocator };
		}

		public void setValueOnDataObject(ImportObject dataObject, int instId)
				throws DependencyException {
			AssociationInstanceVO association = (AssociationInstanceVO) dataObject
					.getDataObject();

			// One key object is shared by both roles' endpoints.
			UDCDefinitionKey typeKey = new UDCDefinitionKey(instId);

			RoleInstanceVO leftRole = association.getLeftRole();
			RoleInstanceVO rightRole = association.getRightRole();

			// The sides are crossed: the left operator is the right operand, and the left operand
			// is the right operator. With side operand, for example, the key goes to the left
			// operand and the right operator.
			if (side.equals(RoleSide.operator)) {
				leftRole.getOperator().setType(typeKey);
				rightRole.getOperand().setType(typeKey);
			} else {
				leftRole.getOperand().setType(typeKey);
				rightRole.getOperator().setType(typeKey);
			}
		}
	}

	/**
	 * Names one endpoint of the left role. The setters map it onto the opposite slot of the right
	 * role.
	 */
	private enum RoleSide {
		operator, operand
	}

	/**
	 * Resolves the instance at one end of the association. The constructor builds an object that
	 * describes the endpoint from the role's display names, and the setter writes the found ID
	 * into both roles.
	 */
	private class RoleEndpointDependency extends AbstractPreDependency {

		private RoleSide side;

		private IDLocator idLocator;

		/**
		 * There are three cases. Registry types with IDs 219, 220 and 263 are parsed from a
		 * bracketed list in the endpoint name. Other registry types are filled from the role's
		 * display names through the class named in the registry entry. Types outside the registry
		 * become a plain UDC instance looked up by definition and name.
		 */
		public RoleEndpointDependency(RoleInstanceVO role, RoleSide side,
				String locale) throws LocatorException, DependencyException {
			super(DependencyType.ID);
			this.side = side;

			UDCInstanceKey endPoint;

			if (side.equals(RoleSide.operator)) {
				endPoint = role.getOperator();
			} else {
				endPoint = role.getOperand();
			}

			XngObject dataObject;

			UDCDefinitionKey endPointType = endPoint.getType();

			UDCSupportRegistryCache supportedTypeCache = UDCSupportRegistryCache
					.getInstance();

			IDLocatorFactory idLocatorFactory = IDLocatorFactory.getInstance();

			if (supportedTypeCache.contains(endPointType)) {

				// special case for SubRanges
				if (endPointType.getID() == 219) {
					dataObject = new SubRangeItem();
					SubRangeItem subRangeItem = (SubRangeItem) dataObject;
					String objectName;

					if (this.side.equals(RoleSide.operator)) {
						objectName = role.getOperatorName();
					} else {
						objectName = role.getOperandName();
					}
					// expected: name [NETWORK_NAME, REG_RANGE_START, REG_RANGE_END, SUB_RANGE_START, SUB_RANGE_END]
					int bracketStartPos = objectName.indexOf("[");

					if (bracketStartPos < 0)
						throw new DependencyException(
								"Association data for the SubRangeItem was not as expected",
								0);
					int bracketEndPos = objectName.indexOf("]");
					if (bracketEndPos < 0)
						throw new DependencyException(
								"Association data for the SubRangeItem was not as expected",
								0);

					String concatentatedName = objectName.substring(
							bracketStartPos + 1, bracketEndPos).trim();

					// The split keeps empty tokens between commas but drops trailing ones. So
					// "a,,b,c,d" counts as five tokens, while "a,b,c,d," counts as four and is
					// rejected.
					String[] tokens = concatentatedName.split("[,]");

					if (tokens.length != 5)
						throw new DependencyException(
								"Association data for the SubRangeITem was not as expected.",
								0);
					subRangeItem.setNETWORK_NAME(tokens[0].trim());
					subRangeItem.setREG_RANGE_START(tokens[1].trim());
					subRangeItem.setREG_RANGE_END(tokens[2].trim());
					subRangeItem.setSUB_RANGE_START(tokens[3].trim());
					subRangeItem.setSUB_RANGE_END(tokens[4].trim());
				} else if (endPointType.getID() == 220) {
					// special case for Address items
					dataObject = new AddressItem();
					AddressItem addressItem = (AddressItem) dataObject;
					String objectName;

					if (this.side.equals(RoleSide.operator)) {
						objectName = role.getOperatorName();
					} else {
						objectName = role.getOperandName();
					}
					// expected: name [NETWORK_NAME, REG_RANGE_START, REG_RANGE_END,
					// SUB_RANGE_START, SUB_RANGE_END, IP_ADDRESS]
					int bracketStartPos = objectName.indexOf("[");

					if (bracketStartPos < 0)
						throw new DependencyException(
								"Association data for the AddressItem was not as expected",
								0);
					int bracketEndPos = objectName.indexOf("]");
					if (bracketEndPos < 0)
						throw new DependencyException(
								"Association data for the AddressItem was not as expected",
								0);

					String concatentatedName = objectName.substring(
							bracketStartPos + 1, bracketEndPos).trim();

					String[] tokens = concatentatedName.split("[,]");

					if (tokens.length != 6)
						throw new DependencyException(
								"Association data for the AddressItem was not as expected.",
								0);
					addressItem.setNETWORK_NAME(tokens[0].trim());
					addressItem.setREG_RANGE_START(tokens[1].trim());
					addressItem.setREG_RANGE_END(tokens[2].trim());
					addressItem.setSUB_RANGE_START(tokens[3].trim());
					addressItem.setSUB_RANGE_END(tokens[4].trim());
					addressItem.setIP_ADDRESS(tokens[5].trim());
				}
				else if (endPointType.getID() == 263) {
					// special case for nubmers-UDC
					RmAllocatedNumberItem allocatedNumber = new RmAllocatedNumberItem();
					dataObject = allocatedNumber;
					String objectName;

					if (this.side.equals(RoleSide.operator)) {
						objectName = role.getOperatorName();
					} else {
						objectName = role.getOperandName();
					}
					// expected: name [RANGE_NAME, THE_NUMBER]
					int bracketStartPos = objectName.indexOf("[");

					if (bracketStartPos < 0)
						throw new DependencyException(
								"Association data for the Allocated Number was not as expected",
								0);
					int bracketEndPos = objectName.indexOf("]");
					if (bracketEndPos < 0)
						throw new DependencyException(
								"Association data for the Allocated Number was not as expected",
								0);

					String concatentatedName = objectName.substring(
							bracketStartPos + 1, bracketEndPos).trim();

					String[] tokens = concatentatedName.split("[,]");

					if (tokens.length != 2)
						throw new DependencyException(
								"Association data for the Allocated Number was not as expected.",
								0);
					allocatedNumber.setRANGE_NAME(tokens[0].trim());
					allocatedNumber.setTHE_NUMBER(Integer.parseInt(tokens[1]
							.trim()));

				}

				else {

					try {

						// The registry entry supplies the concrete endpoint class and the column
						// names used for display. The class's IDLocator annotation lists which
						// fields identify an instance.
						UDCSupportRegistryEntry entry = supportedTypeCache
								.getEntry(endPointType);
						UDCSupportRegistryEntry.AssociationDisplayData associationDisplayData = entry
								.getAssociationDisplayData();
						String objectClassName = entry.getObjectClassName();

						@SuppressWarnings("unchecked")
						Class<? extends XngObject> objectClass = (Class<? extends XngObject>) Class
								.forName(objectClassName);
						IDLocatorAnnotation idLocatorAnnotation = AnnotationCache
								.getInstance().getIDLocatorAnnotation(
										objectClass);

						// The instance is created before the annotation check, so an unannotated
						// class still fails with a RuntimeException. The catch below wraps that in
						// a DependencyException.
						dataObject = objectClass.newInstance();

						if (idLocatorAnnotation == null) {
							throw new RuntimeException(
									"No IDLocator annoation found on "
											+ objectClassName);
						}

						String[] nameFields = ObjSyncToolBox
								.getIdLocatorNameFields(idLocatorAnnotation);

						// Each identifying field must match one role value: name, site, equipment,
						// card or cable. Matching is by the entry's column names or by the fixed
						// alternatives listed. Any other field name aborts with "No match for
						// ...", and that error is wrapped by the catch.
						for (int i = 0; i < nameFields.length; i++) {
							String nameField = nameFields[i];
							if (ignoredNameFields.contains(nameField)) {
								continue;
							}
							String value;
							if (side.equals(RoleSide.operator)) {
								if (nameField.equals(associationDisplayData
										.getNameColumn())
										|| nameField.equals("DESCR")
										|| nameField.equals("CABLE_MEM_NBR")) {
									value = role.getOperatorName();
								} else if (nameField
										.equals(associationDisplayData
												.getSiteColumn())
										|| nameField.equals("SITE_HUM_ID")) {
									value = role.getOperatorSiteName();
								} else if (nameField
										.equals(associationDisplayData
												.getEquipColumn())
										|| nameField.equals("EQUIP_NAME")) {
									value = role.getOperatorEquipmentName();
								} else if (nameField
										.equals(associationDisplayData
												.getCardColumn())) {
									value = role.getOperatorCardName();
								} else if (nameField
										.equals(associationDisplayData
												.getCableColumn())
										|| nameField.equals("CABLE_NAME")) {
									value = role.getOperatorCableName();
								} else {
									throw new RuntimeException(
											"No match for "
													+ nameField
													+ " found in the UDCSupportRegistryEntry for  the "
													+ entry.getObjectClassType()
													+ " entry");
								}
							} else {
								// Same mapping as for the operator, but reading the operand's
								// names.
								if (nameField.equals(associationDisplayData
										.getNameColumn())
										|| nameField.equals("DESCR")
										|| nameField.equals("CABLE_MEM_NBR")) {
									value = role.getOperandName();
								} else if (nameField
										.equals(associationDisplayData
												.getSiteColumn())
										|| nameField.equals("SITE_HUM_ID")) {
									value = role.getOperandSiteName();
								} else if (nameField
										.equals(associationDisplayData
												.getEquipColumn())
										|| nameField.equals("EQUIP_NAME")) {
									value = role.getOperandEquipmentName();
								} else if (nameField
										.equals(associationDisplayData
												.getCardColumn())) {
									value = role.getOperandCardName();
								} else if (nameField
										.equals(associationDisplayData
												.getCableColumn())
										|| nameField.equals("CABLE_NAME")) {
									value = role.getOperandCableName();
								} else {
									throw new RuntimeException(
											"No match for "
													+ nameField
													+ " found in the UDCSupportRegistryEntry for  the "
													+ entry.getObjectClassType()
													+ " entry");
								}
							}
							// The field is looked up by the annotation's name on the endpoint
							// class. Fields of primitive int type get the value parsed as a
							// number, so a non-numeric name there fails and is wrapped. All other
							// fields receive the String as is.
							Field field = ObjSyncToolBox.getField(objectClass, nameField);
							field.setAccessible(true);
                            if (field.getType().equals(int.class)) {
                                field.setInt(dataObject, Integer.parseInt(value));
                            } else {
                                field.set(dataObject, value);
                            }
						}
					} catch (Exception e) {
						String message = "Error creating the RoleEndPoint dependency : "
								+ e.getMessage();
						log.error(message);
						throw new DependencyException(message, e);
					}
				}
			} else {
				// For types outside the registry, the endpoint is described by its definition name
				// and instance name from the chosen side of the left role.
				UDCInstanceTransferObject udcInstVO = new UDCInstanceTransferObject();
				dataObject = udcInstVO;
				if (side.equals(RoleSide.operator)) {
					udcInstVO.setDefinitionName(role.getOperatorTypeName());
					udcInstVO.setName(role.getOperatorName());
				} else {
					udcInstVO.setDefinitionName(role.getOperandTypeName());
					udcInstVO.setName(role.getOperandName());
				}
			}

			// The locator is chosen by the factory according to the runtime type of the object
			// built above.
			this.idLocator = idLocatorFactory.getIDLocator(new ImportObject(
					dataObject, locale));

		}

		public IDLocator[] getIDLocators() {
			return new IDLocator[] { idLocator };

		}

		/**
		 * Writes the resolved endpoint ID into the left role's slot for this side and into the
		 * right role's opposite slot. An instId of 0 is refused before anything is changed.
		 */
		public void setValueOnDataObject(ImportObject dataObject, int instId)
				throws DependencyException {
			if (instId == 0)
				throw new DependencyException("Cannot set Inst Id to Null",
						instId);
			AssociationInstanceVO association = (AssociationInstanceVO) dataObject
					.getDataObject();

			try {

				Field operatorField = ObjSyncToolBox.getField(
						RoleInstanceVO.class, "operator");
				operatorField.setAccessible(true);

				Field operandField = ObjSyncToolBox.getField(
						RoleInstanceVO.class, "operand");
				operandField.setAccessible(true);

				RoleInstanceVO leftRole = association.getLeftRole();
				RoleInstanceVO rightRole = association.getRightRole();

				UDCInstanceKey operator;
				UDCInstanceKey operand;

				// Crossed as in RoleEndpointTypeDependency. With side operator, the ID goes to the
				// left operator and the right operand. With side operand, it goes to the right
				// operator and the left operand.
				if (side.equals(RoleSide.operator)) {
					operator = leftRole.getOperator();
					operand = rightRole.getOperand();
				} else {
					operator = rightRole.getOperator();
					operand = leftRole.getOperand();
				}

				// For an XngInstanceKey the ID is stored as its instance ID, and the plain ID is
				// set to 0. Other keys take the ID directly through setId.
				if (operator instanceof XngInstanceKey) {
					operator.setId(0);
					((XngInstanceKey) operator).setInstanceId(instId);
				} else {
					operator.setId(instId);
				}

				if (operand instanceof XngInstanceKey) {
					operand.setId(0);
					((XngInstanceKey) operand).setInstanceId(instId);
				} else {
					operand.setId(instId);
				}

			} catch (NoSuchFieldException e) {
				e.printStackTrace();
			}

		}
	}

}
