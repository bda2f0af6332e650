/*
 * Reports what an allocated number item depends on during import. Besides whatever
 * applyDefaultDependencies supplies, it adds one post-dependency for each related number
 * assignment the item carries. Each such dependency wraps its assignment in an insert workunit and
 * keeps a locator built from the same import object. A LocatorException raised while building any
 * of them becomes a localized DependencyException, which is logged and rethrown.
 */
package com.pellero.objsync.services.importation.dependency;

import com.pellero.middle.rm.transport.RmAllocatedNumberItem;
import com.pellero.middle.rm.transport.RmRelatedNumberAssignmentItem;
import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.importation.locator.IDLocator;
import com.pellero.objsync.services.importation.locator.IDLocatorFactory;
import com.pellero.objsync.services.importation.locator.LocatorException;
import com.pellero.objsync.services.importation.workunit.Workunit;
import com.pellero.objsync.services.importation.workunit.WorkunitOperation;
import com.pellero.util.LoggerFactory;

import java.text.MessageFormat;

public class AllocatedNumberDependencyHandler extends AbstractDependencyHandler {

	private final static LoggerFactory.Logger log = LoggerFactory.getLogger(AllocatedNumberDependencyHandler.class);

	/**
	 * MessageFormat pattern for getName: the range name, then a pipe, then the formatted number.
	 */
	private static final String NAME = "{0}|{1}";

	/**
	 * The name of an allocated number is the range name and formatted number joined by a pipe character.
	 */
	@Override
	protected String getName(ImportObject object) {
		RmAllocatedNumberItem item = (RmAllocatedNumberItem) object.getDataObject();
		// For example, range "INV" with formatted number "0001" gives "INV|0001".
		return MessageFormat.format(NAME, item.getRANGE_NAME(), item.getFORMATTED_NUMBER());
	}

	/**
	 * The Allocated Number has a dependency on the RELATED_NUMBERS, because
	 * it depends on the number(s) they reference.
	 */
	@Override
	public AbstractDependency[] getDependencies(ImportObject dataObject) throws DependencyException{
		applyDefaultDependencies(dataObject);

		RmAllocatedNumberItem allocatedNumber = (RmAllocatedNumberItem) dataObject.getDataObject();
		RmRelatedNumberAssignmentItem[] relatedNumberAssignments = allocatedNumber.getRelatedNumberAssignments();
		
		// With no related number assignments, only what applyDefaultDependencies left in the
		// inherited list is returned.
		if (relatedNumberAssignments == null) {
			return (AbstractDependency[]) dependencies.toArray(new AbstractDependency[dependencies.size()]);
		}

		try {
			String locale = dataObject.getLocale(); 
			// The first assignment whose locator cannot be built ends the loop, but dependencies
			// added before it stay in the shared list.
			for (RmRelatedNumberAssignmentItem assignment : relatedNumberAssignments) {
				AbstractDependency dependency = new NumberRelationshipDependency(assignment, locale);
				dependencies.add(dependency);
			}
	        return (AbstractDependency[]) dependencies.toArray(new AbstractDependency[dependencies.size()]);
		}
		catch (LocatorException e) {
			// The only substitution is the locator's localized message, so the error does not say
			// which assignment failed.
			String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(-281380485922792L,
					new String[] {e.getLocalizedMessage()}, dataObject.getLocale());
			DependencyException exception = new DependencyException(errorMessage, e);
			log.warn(exception.getMessage(), exception);
			throw exception;
		}
	}	
	
	/**
	 * Inner class to model a dependency between an AllocatedNumber to a RelatedNumberAsssignment.
	 */
	private class NumberRelationshipDependency extends AbstractPostDependency {
		
		/**
		 * Every instance builds its own insert workunit, which holds exactly one import object:
		 * the assignment passed to the constructor.
		 */
		private final Workunit workunit = new Workunit(WorkunitOperation.INSERT);	
		protected IDLocator idLocator;	
	
		public NumberRelationshipDependency(RmRelatedNumberAssignmentItem relationship, String locale) throws LocatorException {	
			workunit.setDataTypeId(337);
			ImportObject importObject = new ImportObject(relationship, locale);
			workunit.addData(importObject);
			// The locator is built from the same import object that went into the workunit, so
			// both refer to one assignment.
			idLocator = IDLocatorFactory.getInstance().getIDLocator(importObject);
		}

		@Override
		public IDLocator[] getIDLocators() {
			// A new one-element array is returned on each call.
			return new IDLocator[] { idLocator };
		}

		@Override
		public Workunit getWorkunit() {
			return workunit;
		}
		
	}
}
