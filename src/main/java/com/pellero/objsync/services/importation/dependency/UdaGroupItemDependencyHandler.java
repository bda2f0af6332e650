/*
 * Builds the dependency list for a user defined attribute group being imported: the inherited
 * default dependencies first, then, when the group carries a class category, one validation-table
 * dependency chosen from the group's application class code. getName supplies the group name used
 * in debug logging. The returned array is the handler's inherited dependencies collection after
 * both steps have added to it.
 */
package com.pellero.objsync.services.importation.dependency;

import com.pellero.middle.transport.UdaGroupItem;
import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.data.transport.ValidationTableWrapper;
import com.pellero.util.LoggerFactory;

import java.text.MessageFormat;

public class UdaGroupItemDependencyHandler extends AbstractDependencyHandler {

	private static final LoggerFactory.Logger log = LoggerFactory.getLogger(UdaGroupItemDependencyHandler.class);
	
	@Override
	protected String getName(ImportObject object) {
		return ((UdaGroupItem)object.getDataObject()).getGROUP_NAME();
	}

	@Override
	public AbstractDependency[] getDependencies(ImportObject dataObject) throws DependencyException {
		if(log.isDebugEnabled()) {
			log.debug("Adding dependencies for User Defined Attribute Group  : "+getName(dataObject));
		}
		super.applyDefaultDependencies(dataObject);
		
		final UdaGroupItem group = (UdaGroupItem)dataObject.getDataObject();
		final String locale = dataObject.getLocale();
		final String applClass = group.getAPPL_CLASS();
		final String classCategory = group.getCLASS_CATEGORY();
		
		// A null category adds no validation dependency, so only the defaults are returned.
		if(classCategory != null) {
			if(log.isDebugEnabled()) {
				log.debug(MessageFormat.format("Creating Dependency for UdaGroup with APPL_CLASS = {0} and CLASS_CATEGORY = {1}", applClass, classCategory));
			}
			
			ValidationTableWrapper validationWrapper = null;
			// Maps the single-letter application class to the validation table for that kind of
			// type; for example "C" or "R" selects CARD_TYPE. Codes not listed leave the wrapper
			// null, so the category is not checked against any table. applClass must not be null
			// whenever classCategory is set, since equals is called on it.
			if(applClass.equals("I")) {
				validationWrapper = ValidationTableWrapper.SITE_TYPE;
			} else if(applClass.equals("Q")) {
				validationWrapper = ValidationTableWrapper.EQUIP_TYPE;
			} else if(applClass.equals("C") || applClass.equals("R")) {
				validationWrapper = ValidationTableWrapper.CARD_TYPE;
			} else if(applClass.equals("S") || applClass.equals("P") || applClass.equals("K")) {
				validationWrapper = ValidationTableWrapper.CIRC_TYPE;
			} else if(applClass.equals("B") || applClass.equals("L")) {
				validationWrapper = ValidationTableWrapper.CABLE_TYPE;
			} else if(applClass.equals("M")) {
				validationWrapper = ValidationTableWrapper.CUSTOMER_TYPE;
			}
			
			if(validationWrapper != null) {
				// The category value is the name looked up in the chosen table, in the object's
				// locale.
				addValidationDependency(validationWrapper, classCategory, this.dependencies, locale);
			}
			
		}
		
		
		return this.dependencies.toArray(new AbstractDependency[0]);
	}

}
