/*
 * Builds the dependency list for a work order template being imported. After the inherited
 * defaults, each email recipient on the template gets a dependency that locates the user by user
 * name and writes the resolved user id back into that recipient entry. The template's import
 * object is not the recipient, so each user dependency is wrapped in a WrapperDependency that
 * redirects the write to the recipient item. A locator failure for any recipient leaves the loop
 * and is rethrown as a localized DependencyException after a warn log.
 */
package com.pellero.objsync.services.importation.dependency;

import com.pellero.middle.transport.ObjectUserEmailMapItem;
import com.pellero.middle.transport.UserInstItem;
import com.pellero.middle.worxng.transport.WorkOrderTemplateItem;
import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.importation.locator.IDLocator;
import com.pellero.objsync.services.importation.locator.IDLocatorFactory;
import com.pellero.objsync.services.importation.locator.LocatorException;
import com.pellero.util.LoggerFactory;

public class WorkOrderTemplateDependencyHandler extends AbstractDependencyHandler {

	private static final LoggerFactory.Logger log = LoggerFactory.getLogger(WorkOrderTemplateDependencyHandler.class);
	
	@Override
	protected String getName(ImportObject object) {
		WorkOrderTemplateItem item = (WorkOrderTemplateItem)object.getDataObject();
		return item.getWO_TPLT_NAME();
	}

	@Override
	public AbstractDependency[] getDependencies(final ImportObject dataObject) throws DependencyException {
		applyDefaultDependencies(dataObject);
		
		WorkOrderTemplateItem item = (WorkOrderTemplateItem)dataObject.getDataObject();
		String locale = dataObject.getLocale();
		try {
			ObjectUserEmailMapItem[] recipients = item.getEmailRecipients();
			// A null or empty recipient array adds nothing beyond the defaults.
			if(recipients != null && recipients.length> 0) {
				for(ObjectUserEmailMapItem recipent : recipients) {
					// Only the user name is set on the new UserInstItem, so the locator looks the
					// user up by name in the template's locale.
					UserInstItem user = new UserInstItem();
					user.setUSER_NAME(recipent.getUSER_NAME());
					EmailUserDependency emailDependency = new EmailUserDependency(user,locale);
					dependencies.add(new WrapperDependency(emailDependency, recipent));
				}
			}
		} catch (LocatorException e) {
			// Substitution order matches the other handlers: object type and name, dependency type
			// and name, then the locator message.
			String[] substitutions = new String[] {
					"Work Order Template", getName(dataObject),
					"Email Recipient",item.getWO_TPLT_NAME(),e.getMessage()
			};
			String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(-281380485922761L, substitutions, locale);
			DependencyException e1 = new DependencyException(errorMessage,e);
			log.warn(e1.getMessage(), e1);
			throw e1;
		}
		
		return dependencies.toArray(new AbstractDependency[0]);
	}
	
	/**
	 * Called through WrapperDependency, so the import object passed to setValueOnDataObject wraps
	 * an ObjectUserEmailMapItem recipient rather than the template; the resolved user id goes into
	 * its USER_INST_ID.
	 */
	private class EmailUserDependency extends AbstractPreDependency {

		private final IDLocator idLocator;
		
		public EmailUserDependency(UserInstItem user, String locale) throws LocatorException {
			super(DependencyType.ID);
			this.idLocator = IDLocatorFactory.getInstance().getIDLocator(new ImportObject(user,locale));
		}

		@Override
		public IDLocator[] getIDLocators() {
			return new IDLocator[] { this.idLocator } ;
		}

		@Override
		public void setValueOnDataObject(ImportObject dataObject, int instId) throws DependencyException {
			ObjectUserEmailMapItem emailItem = (ObjectUserEmailMapItem)dataObject.getDataObject();
			
			emailItem.setUSER_INST_ID(instId);
		}
	}
}
