package com.pellero.objsync.services.importation.dependency;

import com.pellero.middle.transport.PathLegTemplateItem;
import com.pellero.middle.transport.PathTemplateElement;
import com.pellero.middle.transport.PathTemplateItem;
import com.pellero.middle.transport.XngPluginRegistryItem;
import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.data.transport.ValidationTableWrapper;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.importation.locator.LocatorException;
import com.pellero.udc.services.UDCDefinitionTransferObject;
import com.pellero.util.LoggerFactory;

import java.text.MessageFormat;

/**
 * Adds appropriate dependencies to path templates
 */

public class PathTemplateDependencyHandler extends AbstractDependencyHandler {

	/**
	 * Cached logger
	 */
	private static final LoggerFactory.Logger log = LoggerFactory.getLogger(PathTemplateDependencyHandler.class);
	
	/** Represents a lookup of any value */
	private static final String ANY = "*ANY*";
	
    /**
     * Template for element names
     */
    private static final String ELEMENT_NAME_TEMPLATE = "{0}|{1}|{2}";
	

    /**
     * @see com.pellero.objsync.services.importation.dependency.AbstractDependencyHandler#getName
     */
    @Override
    protected String getName(ImportObject object) {
        // The template name labels this object in debug logs and error messages. The data object
        // must be a PathTemplateItem, or the cast throws.
        return ((PathTemplateItem) object.getDataObject()).getTEMPLATE_NAME();
    }
	
    /**
     * @see com.pellero.objsync.services.importation.dependency.DependencyHandler#getDependencies
     */
	@Override
	public AbstractDependency[] getDependencies(ImportObject dataObject) throws DependencyException {

		// The guard means the name is built only when debug logging is on.
		if (log.isDebugEnabled()) {
			log.debug("Adding dependencies to Path Template : " + getName(dataObject));
		}

		// Default dependencies for the template itself are applied before any plugin, leg or
		// element dependencies are added.
		super.applyDefaultDependencies(dataObject);

		PathTemplateItem item = (PathTemplateItem) dataObject.getDataObject();
		String locale = dataObject.getLocale(); 
			
		// A null generator label means no plugin dependency. The plugin is identified only by its
		// type and label.
		if (item.getCHAN_NAME_GEN() != null) {
			XngPluginRegistryItem pluginData = new XngPluginRegistryItem();
			pluginData.setPLUGIN_TYPE("Channel_Name_Generator");
			pluginData.setLABEL(item.getCHAN_NAME_GEN());
			ImportObject pluginObject = new ImportObject(pluginData,locale);
			
			// Building the dependency builds its ID locator, so a locate failure shows up here as
			// a LocatorException.
			try {
				/*
				 * Note that this is an inner class...
				 */
				ChannelNamePluginDependency channelPluginDependency = new ChannelNamePluginDependency(pluginObject);
				dependencies.add(channelPluginDependency);
			}
			catch (LocatorException e) {
				// All four catch blocks use the same message code with five substitutions in this
				// order: owner kind, owner name, dependency kind, dependency name, cause.
				String [] substitutions = {"Path Template", getName(dataObject),"Channel Name Generator plugin",item.getCHAN_NAME_GEN(),e.getMessage()};
				String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(
                        -281380485922761L, substitutions, locale);
				DependencyException exception = new DependencyException(errorMessage,e);
				// The failure is logged with its stack and rethrown, which ends dependency
				// collection for the whole template.
				log.warn(exception.getMessage(),exception);
				throw exception;
			}
		}
		// This follows the same pattern as the channel name generator, for the bandwidth
		// adjustment plugin.
		if (item.getBW_ADJUST_GEN() != null) {
			XngPluginRegistryItem pluginData = new XngPluginRegistryItem();
			pluginData.setPLUGIN_TYPE("Bandwidth_Adjustment");
			pluginData.setLABEL(item.getBW_ADJUST_GEN());
			ImportObject pluginObject = new ImportObject(pluginData,locale);
			
			try {
				/*
				 * Note that this is an inner class...
				 */
				BandwidthPluginDependency bandwidthPluginDependency = new BandwidthPluginDependency(pluginObject);
				dependencies.add(bandwidthPluginDependency);
			}
			catch (LocatorException e) {
				String [] substitutions = {"Path Template", getName(dataObject),"Bandwidth Adjustment Plugin",item.getBW_ADJUST_GEN(),e.getMessage()};
				String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(
                        -281380485922761L, substitutions, locale);
				DependencyException exception = new DependencyException(errorMessage,e);
				log.warn(exception.getMessage(),exception);
				throw exception;
			}
		}

		// A template with no legs, or a leg with no elements, adds no leg or element dependencies.
		PathLegTemplateItem [] legTemplates = item.getLegs();
		if (legTemplates != null) {
			for (int i = 0; i < legTemplates.length; i++) {
				PathLegTemplateItem legTemplate = legTemplates[i];
				// Each leg and each element gets its own default dependencies, wrapped with the
				// template's locale.
				super.applyDefaultDependencies(new ImportObject(legTemplate,locale));
				
				PathTemplateElement [] elements = legTemplate.getElements();
				if (elements != null) {
					for (int j = 0; j < elements.length; j++) {
						PathTemplateElement element = elements[j];
						super.applyDefaultDependencies(new ImportObject(element,locale));
						
						String elementType = element.getELEMENT_TYPE();
						
						/*
						 * We also need a dependency on the element's UDC definition
						 */
						if (element.getUDC_DEF_ID() > 0) {
							// A UDC_DEF_ID of zero or less means the element has no UDC
							// definition. The definition is looked up by name only.
							UDCDefinitionTransferObject udcDefVO = new UDCDefinitionTransferObject();
							udcDefVO.setName(element.getUDC_DEF_NAME());
							ImportObject udcDefObject = new ImportObject(udcDefVO,locale);
							
							try {
								/*
								 * Note that this is an inner class...
								 */
								ElementUDCDefinitionDependency udcDependency = new ElementUDCDefinitionDependency(udcDefObject,
										legTemplate.getLEG_NAME(), element.getSEQUENCE());
								// The leg name and sequence are kept so the resolved ID can be
								// written back onto the matching element.
								dependencies.add(udcDependency);
							}
							catch (LocatorException e) {
								// The element is named as template|leg|sequence, for example
								// "T1|A|3" for sequence 3 of leg A.
								String elementName = MessageFormat.format(ELEMENT_NAME_TEMPLATE,
										item.getTEMPLATE_NAME(), legTemplate.getLEG_NAME(),
										Integer.toString(element.getSEQUENCE()));
								String [] substitutions = {"Path Element Template", elementName, "UDC Definition",
								 	element.getUDC_DEF_NAME(), e.getMessage()};
								String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(
				                        -281380485922761L, substitutions, locale);
								DependencyException exception = new DependencyException(errorMessage,e);
								log.warn(exception.getMessage(),exception);
								throw exception;
							}
						}
						
						/*
						 * We need to add dependencies to the card types...
						 */
						if (validValue(element.getCARD_TYPE())) {
							// Null and *ANY* card types are skipped, since a wildcard is not a
							// specific value to look up.
							addValidationDependency(ValidationTableWrapper.CARD_TYPE,element.getCARD_TYPE(),dependencies,locale);
						}
						
						/*
						 * We need to add dependencies for anything with a non-*ANY* category at all 
						 */
						if (validValue(element.getCATEGORY())) {
							// The category's table depends on element type. R uses equipment
							// types, S P n K w use circuit types, B L use cable types, and F uses
							// a resource category. Any other type adds nothing. Codes are case
							// sensitive. ELEMENT_TYPE must be non-null here because equals is
							// called on it.
							String category = element.getCATEGORY();
							
							if (elementType.equals("R")) {
								addValidationDependency(ValidationTableWrapper.EQUIP_TYPE,category,dependencies,locale);
							}
							else if (inOrList(elementType, new Object [] { "S", "P", "n", "K", "w" } )) {
								addValidationDependency(ValidationTableWrapper.CIRC_TYPE,category,dependencies,locale);
							}
							else if (isCableRelated(elementType)) {
								addValidationDependency(ValidationTableWrapper.CABLE_TYPE,category,dependencies,locale);
							}
							else if (elementType.equals("F")) {
								try {
									ResourceCategoryDependency resourceDependency = new ResourceCategoryDependency(category, locale);
									dependencies.add(resourceDependency);
								}
								catch (LocatorException e) {
									String elementName = MessageFormat.format(ELEMENT_NAME_TEMPLATE,
											item.getTEMPLATE_NAME(), legTemplate.getLEG_NAME(),
											Integer.toString(element.getSEQUENCE()));
									String [] substitutions = {"Path Element Template", elementName, "Resource Category",
									 	category, e.getMessage()};
									String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(
					                        -281380485922761L, substitutions, locale);
									DependencyException exception = new DependencyException(errorMessage,e);
									log.warn(exception.getMessage(),exception);
									throw exception;
								}
							}
						}

						/*
						 * If we have a valid vendor, add a vendor validation look-up.  Why is this
						 * difficult?  Because for some types of elements we have to refer to one kind of
						 * vendor, and for other kinds of elements we have to refer to another kind.
						 */
						if (validValue(element.getVENDOR())) {
							// Only R and cable types B and L get a vendor lookup, each against a
							// different table. Vendors on other element types are ignored.
							String vendor = element.getVENDOR();

							if (elementType.equals("R")) {
								addValidationDependency(ValidationTableWrapper.VENDOR,vendor,dependencies,locale);
							}
							else if (isCableRelated(elementType)) {
								addValidationDependency(ValidationTableWrapper.CABLE_VENDOR,vendor,dependencies,locale);
							}
						}
					}
				}
			}
		}
		
		// This returns everything in the inherited list, including the defaults applied for the
		// template, its legs and its elements.
		return (AbstractDependency[]) dependencies.toArray(new AbstractDependency[0]);
	}
	
	/**
	 * Handy comparison predicate...
	 * @param elementType the String to test
	 * @return <code>true</code> if the element type is "B" or "L"
	 */
	private boolean isCableRelated(String elementType) {
		return inOrList(elementType, new Object [] { "B", "L", "L" });
	}
	
	/**
	 * Tests an object for list inclusion
	 * @param test the Object to test
	 * @param values the list to compare with
	 * @return <code>true</code> if the object was in the list, otherwise <code>false</code>
	 */
	private boolean inOrList(Object test, Object [] values) {
		// The test value's equals is used, so it must not be null. An empty list gives false.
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
	
	/**
	 * For our purposes, returns true if a string is non-null and is not the *ANY* value
	 * @param value the String to test
	 * @return <code>true</code> if the value is usable for a look-up
	 */
	private boolean validValue(String value) {
		// Only null and the exact string *ANY* are rejected. The check is case sensitive, so
		// "*any*" counts as a usable value.
		boolean notNull = value != null;
		boolean isAny = ANY.equals(value);  
		
		return notNull && ! isAny;
	}
	
	/**
	 * An inner class that is used to set the channel name generator ID.  It should not be accessed or used
	 * outside the handler class, which is why it is in here.
	 */
	private class ChannelNamePluginDependency extends PluginDependency {

		/**
		 * Create a dependency on the plugin
		 * @param pluginData the data object representing the plugin
		 * @throws LocatorException if an ID Locator cannot be constructed
		 */
		public ChannelNamePluginDependency(ImportObject pluginData) throws LocatorException {
			// The superclass builds the plugin's ID locator here, which is where the
			// LocatorException comes from.
			super (pluginData);
		}

		/**
		 * @see com.pellero.objsync.services.importation.dependency.PreDependency#setValueOnDataObject
		 */
		public void setValueOnDataObject(ImportObject dataObject, int instId)
			throws DependencyException {

			PathTemplateItem item = (PathTemplateItem) dataObject.getDataObject();
			// The located plugin ID is stored on the owning template. The data object must be a
			// PathTemplateItem.
			item.setCHAN_NAME_GEN_ID(instId);
		}
		
	}
	
	/**
	 * An inner class that is used to set the bandwidth adjustment plugin ID.  It should not be accessed or used
	 * outside the handler class, which is why it is in here.
	 */
	private class BandwidthPluginDependency extends PluginDependency {

		/**
		 * Create a dependency on the plugin
		 * @param pluginData the data object representing the plugin
		 * @throws LocatorException if an ID Locator cannot be constructed
		 */
		public BandwidthPluginDependency(ImportObject pluginData) throws LocatorException {
			super (pluginData);
		}

		/**
		 * @see com.pellero.objsync.services.importation.dependency.PreDependency#setValueOnDataObject
		 */
		public void setValueOnDataObject(ImportObject dataObject, int instId)
			throws DependencyException {

			PathTemplateItem item = (PathTemplateItem) dataObject.getDataObject();
			// The located plugin ID is stored in the template's bandwidth adjustment ID field.
			item.setBW_ADJUST_GEN_ID(instId);
		}
		
	}

	/**
	 * An inner class that is used to set the UDC definition ID on a path element.  It should not be 
	 * accessed or used outside the handler class, which is why it is in here.
	 */
	private class ElementUDCDefinitionDependency extends AbstractUDCDefinitionDependency {

		private String legName;
		private int seqNumber;
		
		/**
		 * Create a dependency on the UDC definition of an element
		 * @param definitionObject the data object representing the UDC definition
		 * @param legName the name of the leg holding the element
		 * @param seqNumber the sequence number of the element in its leg
		 * @throws LocatorException if an ID Locator cannot be constructed
		 */
		public ElementUDCDefinitionDependency(ImportObject definitionObject, String legName, int seqNumber)
			throws LocatorException {
			
			super (definitionObject);
			
			this.legName = legName;
			this.seqNumber = seqNumber;
		}

		/**
		 * @see com.pellero.objsync.services.importation.dependency.PreDependency#setValueOnDataObject
		 */
		public void setValueOnDataObject(ImportObject dataObject, int instId)
			throws DependencyException {

			// Legs and elements are not null-checked here. This dependency is only created while
			// iterating non-null legs and elements. Every element in the named leg whose sequence
			// matches gets the ID.
			PathTemplateItem pathItem = (PathTemplateItem) dataObject.getDataObject();
			PathLegTemplateItem [] legs = pathItem.getLegs();
			
			for (int i = 0; i < legs.length; i++) {
				PathLegTemplateItem leg = legs[i];
				
				if (leg.getLEG_NAME().equals(legName)) {
					PathTemplateElement [] elements = leg.getElements();
					
					for (int j = 0; j < elements.length; j++) {
						PathTemplateElement element = elements[j];
						
						if (element.getSEQUENCE() == seqNumber) {
							element.setUDC_DEF_ID(instId);
						}
					}
				}
			}
		}
		
	}
	
}
