/*
 * Resolves the two template ids that a site template to equipment template mapping needs. After
 * the inherited defaults, getDependencies adds an ID pre-dependency that locates the site template
 * by name and writes its id into SITE_TPLT_INST_ID, then one that locates the equipment template
 * and writes EQ_TPLT_INST_ID. Each dependency builds its locator in its constructor from a fresh
 * item holding only the name, so a failed lookup throws at once. That failure is reported with the
 * kind and name of the template being resolved. SiteTemplateDependencyHandler creates mappings of
 * this kind with only the two names set.
 */
package com.pellero.objsync.services.importation.dependency;

import com.pellero.middle.transport.EquipmentTemplateItem;
import com.pellero.middle.transport.SiteTemplateItem;
import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.data.transport.SiteEqTemplateItem;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.importation.locator.IDLocator;
import com.pellero.objsync.services.importation.locator.IDLocatorFactory;
import com.pellero.objsync.services.importation.locator.LocatorException;
import com.pellero.util.LoggerFactory;

import java.text.MessageFormat;

class SiteEqTEmplateDependencyHandler extends AbstractDependencyHandler {
	private static final LoggerFactory.Logger log = LoggerFactory.getLogger(SiteEqTEmplateDependencyHandler.class);
	/**
	 * The label joins the site template name and EQ_DESCRIPTION with a hyphen, for example
	 * "Core-Rack A". MessageFormat prints a null argument as "null".
	 */
	private static final String NAME_TEMPLATE = "{0}-{1}";

	@Override
	protected String getName( ImportObject object ) {
		SiteEqTemplateItem item = (SiteEqTemplateItem)object.getDataObject();

		String name = MessageFormat.format(NAME_TEMPLATE, new Object[] {
		        item.getSiteTemplateName(), item.getEQ_DESCRIPTION() });
		return name;
	}

	@Override
	public AbstractDependency[] getDependencies( ImportObject dataObject )
	        throws DependencyException {
		// The guard avoids building the label string when debug logging is off.
		if (log.isDebugEnabled()) {
			log.debug("Adding dependencies for Site Template to Equipment Template mapping : " + getName(dataObject));
		}

		super.applyDefaultDependencies(dataObject);

		SiteEqTemplateItem mappingItem = (SiteEqTemplateItem)dataObject.getDataObject();
		// The site template dependency follows the default dependencies, then the equipment
		// template dependency.

		String locale = dataObject.getLocale();
		// Both values are set just before each constructor that can throw, so the catch block
		// reports whichever template lookup failed.
		String lastDependencyType = null;
		String lastDependencyName = null;

		try {
			// Need site template object ID
			lastDependencyType = "Site Template";
			lastDependencyName = mappingItem.getSiteTemplateName();
			// If this lookup throws, the equipment template dependency is never created and
			// nothing further is added.
			dependencies.add(new SiteTemplateDependency(mappingItem.getSiteTemplateName(), locale));

			// Need Equipment template object ID
			lastDependencyType = "Equipment Template";
			lastDependencyName = mappingItem.getEquipTemplateName();
			dependencies.add(new EquipTemplateDepenpdency(mappingItem.getEquipTemplateName(), locale));
		}
		catch ( LocatorException e ) {
			String[] substitutions = { "Site Template to Equipment Template Mapping", getName(dataObject),
			                       lastDependencyType, lastDependencyName, e.getMessage() };

			String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(
			        -281380485922761L, substitutions, locale);
			DependencyException exception = new DependencyException(errorMessage, e);
			log.warn(exception.getMessage(), exception);

			throw exception;
		}
		return dependencies.toArray(new AbstractDependency[0]);
	}

	private class SiteTemplateDependency extends AbstractPreDependency {
		private final IDLocator idLocator;

		/**
         * Constructor for a pre dependency that needs an IDLocator and sets the site
         * template ID on the data object.
         * 
         * @throws LocatorException
         */
        public SiteTemplateDependency( String siteTpltName, String locale )
                throws LocatorException {
			super(DependencyType.ID);

			// The locator is built from an item whose only field set is the site template name.
			SiteTemplateItem siteTemplateItem = new SiteTemplateItem();
			siteTemplateItem.setSITE_TEMPLATE_NAME(siteTpltName);
			ImportObject siteObject = new ImportObject(siteTemplateItem, locale);
			idLocator = IDLocatorFactory.getInstance().getIDLocator(siteObject);
		}

		public IDLocator[] getIDLocators() {
			return new IDLocator[] { idLocator };
		}

		public void setValueOnDataObject( ImportObject dataObject, int instId )
		        throws DependencyException {
			SiteEqTemplateItem mappingItem = (SiteEqTemplateItem)dataObject.getDataObject();
			// Stores the resolved site template id on the mapping so it can be persisted with a
			// real reference.
			mappingItem.setSITE_TPLT_INST_ID(instId);

		}
	}

	public class EquipTemplateDepenpdency extends AbstractPreDependency {
		private IDLocator idLocator;

		/**
         * Constructor for a pre dependency that needs an IDLocator and sets the equipment
         * template ID on the data object.
         * 
         * @throws LocatorException
         */
        public EquipTemplateDepenpdency( String eqTpltName, String locale )
                throws LocatorException {
			super(DependencyType.ID);

			// Mirrors the site template case: only TEMPLATE_NAME is set on the item given to the
			// factory.
			EquipmentTemplateItem eqTemplateItem = new EquipmentTemplateItem();
			eqTemplateItem.setTEMPLATE_NAME(eqTpltName);
			ImportObject equipObject = new ImportObject(eqTemplateItem, locale);
			idLocator = IDLocatorFactory.getInstance().getIDLocator(equipObject);
		}

		public IDLocator[] getIDLocators() {
			return new IDLocator[] { idLocator };
		}

		public void setValueOnDataObject( ImportObject dataObject, int instId )
		        throws DependencyException {
			SiteEqTemplateItem mappingItem = (SiteEqTemplateItem)dataObject.getDataObject();
			// Fills the equipment template id from the instance id resolved by this dependency's
			// locator.
			mappingItem.setEQ_TPLT_INST_ID(instId);
		}
	}
}
