package com.pellero.objsync.services.importation.dependency;

import com.pellero.middle.transport.CablePairTemplateItem;
import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.data.transport.MatedPairTemplateItem;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.importation.locator.IDLocator;
import com.pellero.objsync.services.importation.locator.IDLocatorFactory;
import com.pellero.objsync.services.importation.locator.LocatorException;
import com.pellero.objsync.services.importation.workunit.Workunit;
import com.pellero.objsync.services.importation.workunit.WorkunitOperation;
import com.pellero.util.LoggerFactory;

import java.text.MessageFormat;

/**
 * Cable Pair Template Dependency Handler class. Used for generating the 
 * dependencies necessary for creating a Cable Pair Template.
 */
public class CablePairTemplateDependencyHandler extends AbstractDependencyHandler {
	private static final LoggerFactory.Logger log = 
		LoggerFactory.getLogger(CablePairTemplateDependencyHandler.class);

	/**
	 * For example, cable "C1" with member 5 gives "C1|5".
	 */
	private static final String NAME_TEMPLATE = "{0}|{1}";
	
	/**
	 * Method overrides the base defined name method in order to return the cable pair name
	 * using the cable name and the cable member number.
	 * <br/><br/>
	 * {CABLE_NAME}|{CABLE_MEM_NBR}
	 */
    @Override
    protected String getName(ImportObject object) {
    	CablePairTemplateItem item = (CablePairTemplateItem) object.getDataObject();
    	// The member number is converted to a string first. Otherwise MessageFormat would format
    	// it as a number with locale grouping, such as "1,234".
    	String name = MessageFormat.format(NAME_TEMPLATE, new Object[] {
    			item.getCABLE_NAME(),
    			Integer.toString(item.getCABLE_MEM_NBR())
    	});
    	return name;
    }

    /**
     * Method overrides the base defined dependency finder in order to add a 
     * dependency on the mated pair template when one is set.
     * 
     * @throws DependencyException
     */
	@Override
	public AbstractDependency[] getDependencies(ImportObject dataObject)
			throws DependencyException {
		// The result of this call is not used. The dependencies list is returned below, with the
		// mated dependency appended when one applies.
		super.getDependencies(dataObject);
		
		CablePairTemplateItem item 
			= (CablePairTemplateItem) dataObject.getDataObject();

		// A mated pair dependency is added only for a positive mated member number.
		if (item.getMATED_PAIR_MBR_NBR() > 0) {
			try {
				MatedPairTemplateDependency matedPairDependency =
					new MatedPairTemplateDependency(dataObject);
				dependencies.add(matedPairDependency);
			} catch (LocatorException e) {
				// Built like getName but with the mated member number. For example, cable "C1"
				// mated to 6 gives "C1|6".
				String matedName = MessageFormat.format(NAME_TEMPLATE, new Object[] {
						item.getCABLE_NAME(),
						Integer.toString(item.getMATED_PAIR_MBR_NBR())
				});
				String[] substitutions = new String[] {
						"Cable Strand Template",
						getName(dataObject),
						"Mated Strand Item",
						matedName,
						e.getMessage() };
				String errorMessage = ExceptionToolBox
						.getLocalizedErrorMessage(
								-281380485922761L,
								substitutions, dataObject.getLocale());
				DependencyException exception = new DependencyException(
						errorMessage,
						e);
				// The locator failure is kept as the cause, logged, and rethrown.
				log.warn(exception.getMessage(), exception);
				throw exception;
			}
		}
		return (AbstractDependency[]) dependencies
				.toArray(new AbstractDependency[0]);
	}

	/**
	 * Class represents the Mated Pair Template Dependency
	 */
	private class MatedPairTemplateDependency extends
			AbstractPostDependency {

		private IDLocator idLocator;
		private ImportObject matedObject;

		/**
		 * Constructor
		 * 
		 * @param item
		 * @throws LocatorException
		 */
		public MatedPairTemplateDependency(
				ImportObject item) throws LocatorException {
			// The mated item is derived from the source template. The locator is resolved for the
			// mated object, which is also what the workunit inserts.
			CablePairTemplateItem source = 
				(CablePairTemplateItem) item.getDataObject();
			MatedPairTemplateItem matedPairItem = 
				new MatedPairTemplateItem(source);
			matedObject = new ImportObject(matedPairItem, item.getLocale());
			this.idLocator = IDLocatorFactory.getInstance().getIDLocator(
					matedObject);
		}

		/* (non-Javadoc)
		 * @see com.pellero.objsync.services.importation.dependency.AbstractPostDependency#getIDLocators()
		 */
		@Override
		public IDLocator[] getIDLocators() {
			return new IDLocator[] { idLocator };
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see com.pellero.objsync.services.importation.dependency.AbstractDependency#getWorkunit()
		 */
		@Override
		public Workunit getWorkunit() {
			Workunit workunit = new Workunit(WorkunitOperation.INSERT);
			workunit.addData(matedObject);
			return workunit;
		}
	}
}
