package com.pellero.objsync.services.importation.dependency;

import com.pellero.middle.transport.CableTemplateInstItem;
import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.data.transport.ParentChildCableTemplateItem;
import com.pellero.objsync.services.importation.locator.IDLocator;
import com.pellero.objsync.services.importation.locator.IDLocatorFactory;
import com.pellero.objsync.services.importation.locator.LocatorException;
import com.pellero.objsync.services.importation.workunit.Workunit;
import com.pellero.objsync.services.importation.workunit.WorkunitOperation;
import com.pellero.util.LoggerFactory;

/**
 * Cable Template Dependency handler class used to create the dependencies
 * necessary for a cable template record
 */
public class CableTemplateDependencyHandler extends
		AbstractDependencyHandler {
	private static final LoggerFactory.Logger log = LoggerFactory.getLogger(
			CableTemplateDependencyHandler.class);

	/**
	 * Method overrides the base defined method in order to set the default name
	 * for cable Templates
	 */
	@Override
	protected String getName(ImportObject object) {
		// The cable name alone serves as the record name.
		CableTemplateInstItem item = (CableTemplateInstItem) object.getDataObject();
		return item.getCABLE_NAME();
	}
	
	/**
	 * Cable template class overrides the base defined dependency finder and
	 * applies only the default dependencies.
 	 * 
	 * @throws DependencyException
	 */
	@Override
	public AbstractDependency[] getDependencies(ImportObject dataObject)
			throws DependencyException {
		// Returns exactly what applyDefaultDependencies collected.
		super.applyDefaultDependencies(dataObject);
		
		return (AbstractDependency[]) dependencies
				.toArray(new AbstractDependency[0]);
	}

	/**
	 * Class represents the A side Equipment Template Dependency
	 */
	private class ASideEqTemplateDependency extends AbstractEquipTemplateDependency {
		
		/**
		 * Constructor
		 * 
		 * @param item
		 * @throws LocatorException
		 */
		public ASideEqTemplateDependency(ImportObject item) throws LocatorException {
			super(item);
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see com.pellero.objsync.services.importation.dependency.AbstractDependency#setValueOnDataObject(com.pellero.objsync.data.importation.ImportObject,
		 *      int)
		 */
		@Override
		public void setValueOnDataObject(ImportObject dataObject,
				int instId) throws DependencyException {
			// The target must be a CableTemplateInstItem. The located instId is stored as given,
			// including 0.
			CableTemplateInstItem item = 
				(CableTemplateInstItem) dataObject.getDataObject();
			item.setA_EQ_TPLT_INST_ID(instId);	
		}
	}
	
	/**
	 * Class represents the Z side Equipment Template Dependency
	 */
	private class ZSideEqTemplateDependency extends AbstractEquipTemplateDependency {
		
		/**
		 * Constructor
		 * 
		 * @param item
		 * @throws LocatorException
		 */
		public ZSideEqTemplateDependency(ImportObject item) throws LocatorException {
			super(item);
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see com.pellero.objsync.services.importation.dependency.AbstractDependency#setValueOnDataObject(com.pellero.objsync.data.importation.ImportObject,
		 *      int)
		 */
		@Override
		public void setValueOnDataObject(ImportObject dataObject,
				int instId) throws DependencyException {
			// The target must be a CableTemplateInstItem. The located instId becomes the Z side
			// equipment template id, unchecked.
			CableTemplateInstItem item = 
				(CableTemplateInstItem) dataObject.getDataObject();
			item.setZ_EQ_TPLT_INST_ID(instId);	
		}
	}
	
	/**
	 * Class represents the A Side port template dependency
	 */
	private class APortTemplateDependency extends AbstractPortTemplateDependency {
		
		public APortTemplateDependency(ImportObject item) throws LocatorException {
			super(item);
		}
		
		@Override
		public void setValueOnDataObject(ImportObject dataObject,
				int instId) throws DependencyException {
			// The target must be a CableTemplateInstItem. The located instId becomes the A side
			// port template id, unchecked.
			CableTemplateInstItem item = 
				(CableTemplateInstItem) dataObject.getDataObject();
			item.setA_PORT_TPLT_INST_ID(instId);
		}
	}
	
	/**
	 * Class represents the Z Side port template dependency
	 */
	private class ZPortTemplateDependency extends AbstractPortTemplateDependency {
		
		public ZPortTemplateDependency(ImportObject item) throws LocatorException {
			super(item);
		}
		
		@Override
		public void setValueOnDataObject(ImportObject dataObject,
				int instId) throws DependencyException {
			// The target must be a CableTemplateInstItem. The located instId becomes the Z side
			// port template id, unchecked.
			CableTemplateInstItem item = 
				(CableTemplateInstItem) dataObject.getDataObject();
			item.setZ_PORT_TPLT_INST_ID(instId);
		}
	}

	/**
	 * Class represents the A side card template dependency
	 */
	private class ASideCardTemplateDependency extends AbstractCardTemplateDependency {

		/**
		 * Constructor
		 * 
		 * @param item
		 * @throws LocatorException
		 */
		public ASideCardTemplateDependency(ImportObject item) throws LocatorException {
			super(item);
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see com.pellero.objsync.services.importation.dependency.AbstractDependency#setValueOnDataObject(com.pellero.objsync.data.importation.ImportObject,
		 *      int)
		 */
		@Override
		public void setValueOnDataObject(ImportObject dataObject,
				int instId) throws DependencyException {
			// The target must be a CableTemplateInstItem. The located instId is written to
			// A_CARD_INST_ID as given.
			CableTemplateInstItem item = 
				(CableTemplateInstItem) dataObject.getDataObject();
			item.setA_CARD_INST_ID(instId);	
		}
	}
	
	/**
	 * Class represents the Z side card template dependency
	 */
	private class ZSideCardTemplateDependency extends AbstractCardTemplateDependency {

		/**
		 * Constructor
		 * 
		 * @param item
		 * @throws LocatorException
		 */
		public ZSideCardTemplateDependency(ImportObject item) throws LocatorException {
			super(item);
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see com.pellero.objsync.services.importation.dependency.AbstractDependency#setValueOnDataObject(com.pellero.objsync.data.importation.ImportObject,
		 *      int)
		 */
		@Override
		public void setValueOnDataObject(ImportObject dataObject,
				int instId) throws DependencyException {
			// The target must be a CableTemplateInstItem. The located instId is written to
			// Z_CARD_INST_ID as given.
			CableTemplateInstItem item = 
				(CableTemplateInstItem) dataObject.getDataObject();
			item.setZ_CARD_INST_ID(instId);	
		}
	}

	/**
	 * Class represents the child cable template mapping creation dependency
	 */
	private class ChildCableTemplateDependency extends AbstractPostDependency {
	
		private IDLocator idLocator;
		private ImportObject mapping;
		
		/**
		 * The locator resolves the child template. The mapping itself records only the parent name
		 * and the child's cable name.
		 */
		public ChildCableTemplateDependency(String parentName, 
				ImportObject child) throws LocatorException {
			// The child must be a CableTemplateInstItem, or this cast throws ClassCastException.
			CableTemplateInstItem childItem = 
				(CableTemplateInstItem) child.getDataObject();
			this.idLocator = IDLocatorFactory.getInstance().getIDLocator(child);
			ParentChildCableTemplateItem parentItem = new ParentChildCableTemplateItem(
					parentName, childItem.getCABLE_NAME());
			// The mapping takes the child's locale.
			mapping = new ImportObject(parentItem, child.getLocale());
		}
		
		@Override
		public IDLocator[] getIDLocators() {
			return new IDLocator[] { idLocator };
		}
	
		@Override
		public Workunit getWorkunit() {
			// The parent-child mapping is inserted as a separate record.
			Workunit workunit = new Workunit(WorkunitOperation.INSERT);
			workunit.addData(mapping);
			return workunit;
		}	
	}
}
