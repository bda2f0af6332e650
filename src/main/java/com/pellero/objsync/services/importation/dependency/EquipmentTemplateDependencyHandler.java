/*
 * Builds the dependencies of an equipment template: the default dependencies, one post-dependency
 * per related container template, and an admin company pre-dependency when a company name is set.
 * Each related template is located by its child template name and yields an INSERT workunit
 * carrying the related container item. The admin company is located by name and its id written
 * onto the template. Related-template locator failures become a DependencyException with a fixed
 * English message, while admin company failures use the localized message.
 */
package com.pellero.objsync.services.importation.dependency;

import com.pellero.middle.transport.EquipmentTemplateItem;
import com.pellero.middle.transport.generated.ValAdminCompany;
import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.data.transport.ContainerEqTemplateItem;
import com.pellero.objsync.data.transport.EquipmentTemplateWrapper;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.importation.locator.IDLocator;
import com.pellero.objsync.services.importation.locator.IDLocatorFactory;
import com.pellero.objsync.services.importation.locator.LocatorException;
import com.pellero.objsync.services.importation.workunit.Workunit;
import com.pellero.objsync.services.importation.workunit.WorkunitOperation;
import com.pellero.util.LoggerFactory;

public class EquipmentTemplateDependencyHandler extends AbstractDependencyHandler {
	private static final LoggerFactory.Logger log = LoggerFactory.getLogger(EquipmentTemplateDependencyHandler.class);

	@Override
	protected String getName(ImportObject object) {
		EquipmentTemplateWrapper item = (EquipmentTemplateWrapper) object.getDataObject();
	
		return item.getTEMPLATE_NAME();
	}

	@Override
	public AbstractDependency[] getDependencies(ImportObject dataObject) throws DependencyException {
		// The debug check avoids building the message string when debug logging is off.
		if (log.isDebugEnabled()) { log.debug("Adding dependencies to Equipment Template : " + getName(dataObject)); }
		super.applyDefaultDependencies(dataObject);
		EquipmentTemplateWrapper item = (EquipmentTemplateWrapper) dataObject.getDataObject();
		String locale = dataObject.getLocale();
		ContainerEqTemplateItem[] relatedTemplates = item.getRelatedTemplates();
		try {
			// A null array adds no related-template dependencies, just as an empty one does.
			if (relatedTemplates != null) {
				for (ContainerEqTemplateItem relatedTemplate : relatedTemplates) {
					ImportObject relatedObject = new ImportObject(relatedTemplate, locale);
					RelatedEqTemplateDependency relatedTemplateDependecy = new RelatedEqTemplateDependency(relatedObject);
					dependencies.add(relatedTemplateDependecy);
				}
			}
		} catch (LocatorException e) {
			log.error("Error creating the related template dependency", e);
			throw new DependencyException("Error creating the related template dependency", e);
		}
		if (item.getADM_CO_NAME() != null) {
			try {
				AdminCoDependency dependency = new AdminCoDependency(item.getADM_CO_NAME(), locale);
				dependencies.add(dependency);
			} catch (LocatorException e) {
				String[] substitutions = new String[] {"Equipment Item", getName(dataObject), "Admin Company", item.getADM_CO_NAME(), e.getMessage()};
				String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(-281380485922761L, substitutions, locale);
				DependencyException exception = new DependencyException(errorMessage, e);
				log.warn(exception.getMessage(), exception);
				throw exception;
			}
		}

		// The array is sized to the list, so toArray fills it in place.
		return (AbstractDependency[]) dependencies.toArray(new AbstractDependency[dependencies.size()]);
	}
	
	/**
	 * Locates the admin company through a probe ValAdminCompany holding only the name;
	 * setValueOnDataObject writes the id onto an EquipmentTemplateItem.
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
			EquipmentTemplateItem item = (EquipmentTemplateItem) dataObject.getDataObject();
			item.setADM_CO_INST_ID(instId);
		}
	}
	/**
	 * Post-dependency for one related container template: it locates the child template by name
	 * and, when asked, returns an INSERT workunit for the container item.
	 */
	private class RelatedEqTemplateDependency extends AbstractPostDependency {
		private ImportObject item;
		private IDLocator idLocator;

		public RelatedEqTemplateDependency(ImportObject item) throws LocatorException {
			this.item = item;
			
			ContainerEqTemplateItem parent = (ContainerEqTemplateItem) this.item.getDataObject();
			EquipmentTemplateItem child = new EquipmentTemplateItem();
			
			// A LocatorException passes through unchanged so getDependencies can wrap it; any
			// other failure while building the probe or its locator is rethrown unchecked.
			try {
				child.setTEMPLATE_NAME(parent.getCHILD_TEMPLATE_NAME());
				ImportObject childObject = new ImportObject(child, this.item.getLocale());
				idLocator = IDLocatorFactory.getInstance().getIDLocator(childObject);
			} catch (LocatorException e) {
				throw e;
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}

		public IDLocator[] getIDLocators() {
			IDLocator[] locators = {idLocator};
			return locators;
		}

		/**
		 * Each call builds a new workunit holding the same container ImportObject.
		 */
		public Workunit getWorkunit() {
			Workunit workunit = new Workunit(WorkunitOperation.INSERT);
			workunit.addData(item);

			return workunit;
		}

	}
}
