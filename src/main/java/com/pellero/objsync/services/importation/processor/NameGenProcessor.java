/*
 * Imports name generator forms through the Administration session bean by direct calls, with no
 * reflection. Insert runs the general insert rule on the form inside the wrapper and adds it. The
 * existence check goes through the shared locator. Delete removes the wrapper's optional local
 * settings and then the form, both by name.
 */
package com.pellero.objsync.services.importation.processor;

import com.pellero.middle.key.XngKey;
import com.pellero.middle.session.Administration;
import com.pellero.middle.session.AdministrationHome;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.XngObject;
import com.pellero.middle.transport.generated.LocalSettings;
import com.pellero.middle.transport.generated.NameGeneratorForm;
import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.data.transport.NameGeneratorFormWrapper;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.importation.WarningImportException;
import com.pellero.objsync.services.importation.key.ImportKey;
import com.pellero.objsync.services.importation.key.NamedValidationImportKey;
import com.pellero.objsync.services.importation.locator.IDLocator;
import com.pellero.objsync.services.importation.locator.IDLocatorFactory;
import com.pellero.objsync.services.importation.locator.ItemNotFoundException;
import com.pellero.objsync.services.importation.locator.LocatorException;
import com.pellero.objsync.services.importation.locator.LocatorUtility;
import com.pellero.objsync.services.importation.processor.rule.GeneralInsertRule;
import com.pellero.objsync.services.importation.processor.rule.InsertRule;
import com.pellero.util.LoggerFactory;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public class NameGenProcessor extends AbstractImportProcessor {
	private final static LoggerFactory.Logger log = LoggerFactory.getLogger(NameGenProcessor.class);

	/**
	 * Creates a new Administration bean on each call. A failure in the home lookup happens outside
	 * the try and propagates unchanged, while a create failure becomes a RuntimeException.
	 */
	public EJBObject getBean() {
		
		AdministrationHome home = (AdministrationHome) serviceLocator.lookUpRemoteHome(AdministrationHome.class);
		try {
			Administration admin = home.create();
			return admin;
		} catch(Exception e) {
			log.error("Error looking up the AdministrationHome", e);
			throw new RuntimeException(e);
		}
	}
	
	@Override
	public ImportKey[] executeInsert(ClientSession session,
			XngObject dataObject, EJBObject bean, int runId)
			throws WarningImportException {
		
		// These casts are outside the try, so a wrong wrapper or bean type throws
		// ClassCastException instead of a warning.
		NameGeneratorFormWrapper wrapper = (NameGeneratorFormWrapper)dataObject;
		Administration adminBean = (Administration)bean;
		InsertRule generalRule = GeneralInsertRule.getInstance();
		try {
			// Setup the attributes for a smooth ride
			NameGeneratorForm genForm = wrapper.getNameGenForm();

			generalRule.prepareForInsert(genForm, session);

			NameGeneratorForm addedNameGenForm = adminBean.addNameGeneratorForm(session, genForm);
			// The key comes from the form the server returns, so it carries whatever key the add
			// assigned.
			NamedValidationImportKey importKey = new NamedValidationImportKey(addedNameGenForm.getXngKey(), "Name Generator Form", addedNameGenForm.getFORM_NAME());
			
			return new ImportKey[] {importKey};
		} catch (Exception ex) { 
			// Every failure, including rule preparation, becomes a warning, and a RemoteException
			// detail is unwrapped for the message.
			Throwable cause;
			if (ex instanceof RemoteException && ((RemoteException)ex).detail != null) {
				cause = ((RemoteException)ex).detail;
			} else {
				cause = ex;
			}

			long errorId= -281380485922770l;
			StringBuffer buffer = new StringBuffer(100);
			// A form named Default gives "[ Name Generator Form Default ] ".
			buffer.append("[ Name Generator Form ").append(wrapper.getNameGenForm().getFORM_NAME()).append(" ] ");
			String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId,
					new String[] {"Name Generator Form ", buffer.toString(), cause.getMessage()}, session.getLocale());
			WarningImportException exception = new WarningImportException(errorMessage, ex, errorId);
			log.warn(errorMessage, exception);
			throw exception;     
		}
	}

	@Override
	public boolean exists(ClientSession session, XngObject dataXngObject) throws WarningImportException {
		
		boolean exists = false;
		try {
			IDLocator idLocator = IDLocatorFactory.getInstance().getIDLocator(new ImportObject(dataXngObject, session.getLocale()));
			int id = LocatorUtility.getInstance().findKey(idLocator, session);
			// Only a positive id counts as present, so zero or a negative id, like
			// ItemNotFoundException, means the form does not exist.
			if(id > 0) {
				exists = true;
			}
		} catch(LocatorException e) {
			long errorId= -281380485922773l;
	    	String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId,
	    		    new String[] {"Name Generator : " + ((NameGeneratorFormWrapper)dataXngObject).getNameGenForm().getFORM_NAME()}, session.getLocale());
	    	WarningImportException exception = new WarningImportException(errorMessage, e, errorId);
	    	log.warn(errorMessage);
	    	throw exception;
		} catch(ItemNotFoundException ex) {
			// Does not exist in the database
		}
		return exists;
	}
	
	@Override
	public void performDelete(ClientSession session, XngKey dataObjectKey, XngObject dataObject) throws Exception {

		// Uses its own bean rather than one passed in, and the dataObjectKey parameter is not
		// read; the settings go first, then the form.
		Administration adminBean = (Administration)getBean();
		NameGeneratorFormWrapper wrapper = (NameGeneratorFormWrapper)dataObject;
		LocalSettings settings = wrapper.getLocalSetting();
		if (settings != null) {
			adminBean.deleteLocalSettings(session, settings.getSETTING_NAME());
		}
		adminBean.deleteNameGeneratorForm(session, wrapper.getNameGenForm().getFORM_NAME());
	}
}
