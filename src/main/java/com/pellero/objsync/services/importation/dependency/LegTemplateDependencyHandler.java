/*
 * Gathers everything a leg template import needs to exist before it can be stored. getDependencies
 * first calls applyDefaultDependencies. It then adds validation-table entries for the template's
 * status, direction and type, and walks each element. For each element it adds validation entries
 * for its framing, signaling, bandwidth, card type and connector, a UDC definition dependency for
 * type "1", a category dependency whose table is chosen by element type, and a vendor dependency
 * for some types. Every dependency goes into the inherited dependencies list, which is returned as
 * an array. A LocatorException while building a dependency becomes a localized DependencyException
 * that ends the whole call.
 */
package com.pellero.objsync.services.importation.dependency;

import com.pellero.middle.transport.LegTemplateElementItem;
import com.pellero.middle.transport.LegTemplateItem;
import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.data.transport.ValidationTableWrapper;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.importation.locator.LocatorException;
import com.pellero.udc.services.UDCDefinitionTransferObject;
import com.pellero.util.LoggerFactory;

public class LegTemplateDependencyHandler extends AbstractDependencyHandler {
	private static final LoggerFactory.Logger log = LoggerFactory.getLogger(LegTemplateDependencyHandler.class);
	/**
	 * Wildcard marker: element fields holding exactly this value are treated like null and get no
	 * dependency.
	 */
	private static final String ANY = "*ANY*";

	/**
	 * The template name is used in the debug log and as a substitution in locator error messages.
	 */
	@Override
	protected String getName(ImportObject object) {
		LegTemplateItem item = (LegTemplateItem)object.getDataObject();
		return item.getTEMPLATE_NAME();
	}

	/**
	 * Dependency on a UDC definition built from an element's category; the superclass constructor
	 * can throw LocatorException, which getDependencies turns into a DependencyException.
	 */
	private class ElementUDCDefinitionDependency extends AbstractUDCDefinitionDependency {

		public ElementUDCDefinitionDependency(ImportObject definitionObject) throws LocatorException {
			super(definitionObject);
		}

		public void setValueOnDataObject(ImportObject dataObject, int instId) throws DependencyException {
		}
		
	}

	@Override
	public AbstractDependency[] getDependencies(ImportObject dataObject) throws DependencyException {
		if (log.isDebugEnabled()) {
			log.debug("Adding dependencies for Leg Template : " + getName(dataObject));
		}
		// Default dependencies are applied first, so the entries added below are appended to the
		// same list.
		super.applyDefaultDependencies(dataObject);
		
		LegTemplateItem legTemplate = (LegTemplateItem)dataObject.getDataObject();
		String locale = dataObject.getLocale();
		
		// Header fields are only tested for null here; unlike element fields, they are not
		// filtered against the wildcard marker.
		if (legTemplate.getSTATUS() != null) {
			addValidationDependency(ValidationTableWrapper.LEG_STATUS, legTemplate.getSTATUS(), dependencies, locale);
		}
		
		if (legTemplate.getDIRECTION() != null) {			
			addValidationDependency(ValidationTableWrapper.PATH_DIRECTION, legTemplate.getDIRECTION(), dependencies, locale);
		}
		
		if (legTemplate.getTYPE() != null) {
			addValidationDependency(ValidationTableWrapper.LEG_TYPE, legTemplate.getTYPE(), dependencies, locale);
		}
		
		// A null element array adds no element dependencies, and the method returns only the
		// header and default ones.
		LegTemplateElementItem[] elements = legTemplate.getElements();
		if (elements != null) {
			for (int i = 0; i < elements.length; i++) {
				LegTemplateElementItem element = elements[i];
				// The element type must be non-null, because equals is called on it below.
				String elementType = element.getELEMENT_TYPE();
							
				// The category name is the only key set on the UDC definition object. For type
				// "1", none of the category branches further down match, so the category is used
				// only here.
				if (elementType.equals("1")) {
				    UDCDefinitionTransferObject udcDefVO = new UDCDefinitionTransferObject();
				    udcDefVO.setName(element.getCATEGORY());				    
				    ImportObject udcDefObject = new ImportObject(udcDefVO, locale);
					try {
						ElementUDCDefinitionDependency udcDependency = new ElementUDCDefinitionDependency(udcDefObject);
						dependencies.add(udcDependency);
					} catch (LocatorException e) {
						// Substitutions are, in order: source type label, template name,
						// dependency type label, category and the locator's message. They fill the
						// localized message for the fixed error id.
						String[] substitutions = {"Leg Template", getName(dataObject), "UDC Definition", element.getCATEGORY(), e.getMessage()};
						String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(
								-281380485922761L, 
								substitutions, locale);
						DependencyException exception = new DependencyException( errorMessage, e );
						// The exception is logged and rethrown, so the first element whose UDC
						// definition cannot be located aborts the whole call.
						log.warn(exception.getMessage(), exception);
						throw exception;
					}
				}
				
				// Framing and signaling are both checked against the same FRAME_SIG table.
				if (validValue(element.getFRAMING())) {
					addValidationDependency(ValidationTableWrapper.FRAME_SIG, element.getFRAMING(), dependencies, locale);
				}

				if (validValue(element.getSIGNALING())) {
					addValidationDependency(ValidationTableWrapper.FRAME_SIG, element.getSIGNALING(), dependencies, locale);
				}
				
				if (validValue(element.getBANDWIDTH())) {
					addValidationDependency(ValidationTableWrapper.BANDWIDTH, element.getBANDWIDTH(), dependencies, locale);
				}

				if (validValue(element.getCARD_TYPE())) {
					addValidationDependency(ValidationTableWrapper.CARD_TYPE, element.getCARD_TYPE(), dependencies, locale);
				}

				if (validValue(element.getCONNECTOR_TYPE())) {
					addValidationDependency(ValidationTableWrapper.CONNECTOR, element.getCONNECTOR_TYPE(), dependencies, locale);
				}
				
				
				// The element type picks the table for the category. For example, type "R" goes to
				// EQUIP_TYPE, "S" goes to CIRC_TYPE, "B" goes to CABLE_TYPE, and "F" goes to a
				// ResourceCategoryDependency. Any other type adds nothing for the category.
				if (validValue(element.getCATEGORY())) {
					String category = element.getCATEGORY();
					if (elementType.equals("R")) {
					    addValidationDependency(ValidationTableWrapper.EQUIP_TYPE, category, dependencies, locale);
					} else if (inOrList(elementType, new Object[] {"S", "P", "n", "K", "w"})) {
					    addValidationDependency(ValidationTableWrapper.CIRC_TYPE, category, dependencies, locale);
					} else if (isCableRelated(elementType)) {
					    addValidationDependency(ValidationTableWrapper.CABLE_TYPE, category, dependencies, locale);
					} else if (elementType.equals("F")) {
					    try {
							ResourceCategoryDependency resourceDependency = new ResourceCategoryDependency(category, locale);
							dependencies.add(resourceDependency);
						} catch (LocatorException e) {
							// Same error path as the UDC case, with "Resource Category" as the
							// dependency label; the first failure aborts the call.
							String[] substitutions = {"Leg Template", getName(dataObject), "Resource Category", element.getCATEGORY(), e.getMessage()};
							String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(
									-281380485922761L, 
									substitutions, locale);
							DependencyException exception = new DependencyException( errorMessage, e );
							log.warn(errorMessage, exception);
							throw exception;
						}
					}
				}

				// Vendor is looked up only for type "R" (VENDOR table) and cable-related types
				// (CABLE_VENDOR table); for every other type it is ignored.
				if (validValue(element.getVENDOR())) {
					String vendor = element.getVENDOR();
					if (elementType.equals("R")) {
					    addValidationDependency(ValidationTableWrapper.VENDOR, vendor, dependencies, locale);
					} else if (isCableRelated(elementType)) {
					    addValidationDependency(ValidationTableWrapper.CABLE_VENDOR, vendor, dependencies, locale);
					}
				}

			}			
		}
		
		// Returns the accumulated list as an array; an empty list gives a zero-length array.
		return (AbstractDependency[])dependencies.toArray(new AbstractDependency[0]);
	}

	/**
	 * Example: null returns false, "*ANY*" returns false, and both "" and "T1" return true,
	 * because empty strings are not rejected.
	 */
	private boolean validValue(String value) {
		boolean notNull = value != null;
		boolean isAny = ANY.equals(value);
		
		return notNull && !isAny;
	}

	/**
	 * True only when the type equals "B" or "L".
	 */
	private boolean isCableRelated(String elementType) {
		return inOrList(elementType, new Object[] {"B", "L", "L"});
	}

	/**
	 * Linear scan using test.equals, so test must be non-null; an empty values array returns
	 * false.
	 */
	private boolean inOrList(Object test, Object[] values) {
		boolean inList = false;
		for (int i = 0; i < values.length; i++) {
			Object value = values[i];
			if (test.equals(value)) {
				inList = true;
				break;
			}
		}
		
		return inList;
	}

}
