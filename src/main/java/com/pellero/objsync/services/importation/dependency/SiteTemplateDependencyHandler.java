/*
 * Builds the dependencies for a site template and creates the site to equipment template mappings
 * it implies. For each equipment entry that is a TypedListItem, it adds a post-dependency whose
 * locator resolves the named equipment template and whose work unit inserts a new
 * SiteEqTemplateItem holding both names. Entries of other ListItem types are skipped. A null or
 * empty equipment array adds nothing beyond applyDefaultDependencies. A locator failure becomes a
 * logged, localized DependencyException naming the equipment template being processed.
 */
package com.pellero.objsync.services.importation.dependency;

import com.pellero.middle.transport.EquipmentTemplateItem;
import com.pellero.middle.transport.ListItem;
import com.pellero.middle.transport.SiteTemplateItem;
import com.pellero.middle.transport.TypedListItem;
import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.data.transport.SiteEqTemplateItem;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.importation.locator.IDLocator;
import com.pellero.objsync.services.importation.locator.IDLocatorFactory;
import com.pellero.objsync.services.importation.locator.LocatorException;
import com.pellero.objsync.services.importation.workunit.Workunit;
import com.pellero.objsync.services.importation.workunit.WorkunitOperation;
import com.pellero.util.LoggerFactory;

public class SiteTemplateDependencyHandler extends AbstractDependencyHandler {
	private static final LoggerFactory.Logger log = LoggerFactory.getLogger(SiteTemplateDependencyHandler.class);

	@Override
	protected String getName( ImportObject object ) {
		return ((SiteTemplateItem)object.getDataObject()).getSITE_TEMPLATE_NAME();
	}

	@SuppressWarnings("unchecked")
	@Override
	public AbstractDependency[] getDependencies( ImportObject dataObject )
	        throws DependencyException {
		if (log.isDebugEnabled()) {
			log.debug("Adding dependencies for Site Template : " + getName(dataObject));
		}

		super.applyDefaultDependencies(dataObject);

		SiteTemplateItem siteTemplate = (SiteTemplateItem)dataObject.getDataObject();
		ListItem[] equipmentTemplates = siteTemplate.getEquipment();

		if (equipmentTemplates != null && equipmentTemplates.length > 0) {
			// Set before each constructor that can throw, so the error message names the equipment
			// template whose lookup failed.
			String lastEquipmentTemplateName = null;

			try {

				// Need to associate the Site template to the Equipment Template
				String siteTemplateName = siteTemplate.getSITE_TEMPLATE_NAME();
				for (ListItem equipmentTemplate : equipmentTemplates) {
					// Casting to Object first keeps the instanceof test and the cast legal
					// whatever the declared relation between ListItem and TypedListItem.
					if ((Object)equipmentTemplate instanceof TypedListItem) {
						TypedListItem typedListItem = (TypedListItem)(Object)equipmentTemplate;
						String equipmentTemplateName = typedListItem.getName();
						lastEquipmentTemplateName = equipmentTemplateName;

						Dependency dependency = new EquipmentTemplateDependency(
						        siteTemplateName, equipmentTemplateName, dataObject.getLocale());
						dependencies.add(dependency);
					}
				}

			}
			catch ( LocatorException e ) {
				String[] substitutions = { "Site Template", getName(dataObject),
				                       "Equipment Template", lastEquipmentTemplateName, e.getMessage() };

				String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(
				        -281380485922761L, substitutions, dataObject.getLocale());
				DependencyException exception = new DependencyException(errorMessage, e);
				log.warn(exception.getMessage(), exception);

				throw exception;
			}
		}

		AbstractDependency[] list =
		        dependencies.toArray(new AbstractDependency[dependencies.size()]);
		return list;
	}

	/**
	 * Post-dependency: the equipment template must be locatable, and the mapping is then inserted
	 * as a separate work unit.
	 */
	private class EquipmentTemplateDependency extends AbstractPostDependency {
		private ImportObject templateMapping;
		private IDLocator idLocator;

		/**
         * Constructor for a post dependency that needs the equipment template IDLocator and
         * inserts the Site/Equipment template mapping.
         */
        public EquipmentTemplateDependency( String siteTemplateName,
		                                   String equipmentTemplateName, String locale )
		        throws LocatorException {
			// Create the Site/Equipment template mapping that is POSTed
			SiteEqTemplateItem mappingItem = new SiteEqTemplateItem();
			mappingItem.setSiteTemplateName(siteTemplateName);
			mappingItem.setEquipTemplateName(equipmentTemplateName);
			// The mapping has only the two names set. SiteEqTEmplateDependencyHandler resolves the
			// template instance ids from those names.
			templateMapping = new ImportObject(mappingItem, locale);

			// Get the locator for the equipment template
			EquipmentTemplateItem equipmentItem = new EquipmentTemplateItem();
			equipmentItem.setTEMPLATE_NAME(equipmentTemplateName);
			ImportObject equipObject = new ImportObject(equipmentItem, locale);

			idLocator = IDLocatorFactory.getInstance().getIDLocator(equipObject);
		}

		public IDLocator[] getIDLocators() {
			return new IDLocator[] { idLocator };
		}

		public Workunit getWorkunit() {
			// A new INSERT work unit is built on every call, each wrapping the same mapping
			// ImportObject. Unlike ResourceTemplateAssociationSetDependency, no data type id is
			// set here.
			Workunit workunit = new Workunit(WorkunitOperation.INSERT);
			workunit.addData(templateMapping);

			return workunit;
		}
	}
}
