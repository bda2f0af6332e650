/*
 * Imports site templates by creating each through a remote site template bean, and finds existing
 * ones by name with direct SQL against the session's database connection. executeInsert wraps the
 * work in an anonymous command that ImportProcessorToolBox.doImportWork runs. The command clears
 * the item's equipment links and instance id, calls the bean's add method, and builds an import
 * key from the returned id. exists and getXngKey both look up a template by its name: the first
 * counts matching rows, the second reads the instance id back onto the item to produce its key.
 * Updates are accepted but do nothing.
 */
package com.pellero.objsync.services.importation.processor;

import com.pellero.middle.exceptions.NonfatalMTException;
import com.pellero.middle.helper.jdbc.UtilityHelperJDBC;
import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.session.SiteTemplate;
import com.pellero.middle.session.SiteTemplateHome;
import com.pellero.middle.transport.ListItem;
import com.pellero.middle.transport.SiteTemplateItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.importation.FatalImportException;
import com.pellero.objsync.services.importation.WarningImportException;
import com.pellero.objsync.services.importation.key.ImportKey;
import com.pellero.objsync.services.importation.key.InstanceImportKey;
import com.pellero.util.LoggerFactory;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.SQLException;

import javax.ejb.EJBObject;

/**
 * Class SiteTemplateProcessor
 * 
 * 
 */
public class SiteTemplateProcessor extends AbstractImportUpdateProcessor {

	/** Logger */
	private static final LoggerFactory.Logger log = LoggerFactory.getLogger(SiteTemplateProcessor.class);

	/**
	 * Counts template instances with the given name; exists treats any count above zero as already
	 * present.
	 */
	private static final String COUNT_TEMPLATES = "SELECT count(*) FROM SITE_TEMPLATE_INST WHERE SITE_TEMPLATE_NAME=?";

	/**
	 * Reads the instance id for a template name; getXngKey writes that id onto the item before
	 * taking its key.
	 */
	private static final String GET_INST_ID  = "SELECT SITE_TPLT_INST_ID FROM SITE_TEMPLATE_INST WHERE SITE_TEMPLATE_NAME=?";

	/**
	 * @see com.pellero.objsync.services.importation.processor.AbstractImportProcessor#getBean()
	 */
	public EJBObject getBean() {

		// Getting the home interface for the EJB
		SiteTemplateHome siteTemplateHome = (SiteTemplateHome) serviceLocator.lookUpRemoteHome(SiteTemplateHome.class);
		// getBean declares no checked exceptions, so any failure in create is logged and rethrown
		// as an unchecked RuntimeException.
		try {

			// Creating the EJB
			SiteTemplate siteTemplate = siteTemplateHome.create();
			return siteTemplate;
		} catch (Exception e) {
			log.error("Error creating the SiteTemplateBean", e);
			throw new RuntimeException(e);
		}
	}

	/**
	 * executeInsert
	 * 
	 * @param session
	 *            ClientSession
	 * @param dataObject
	 *            XngObject
	 * @param bean
	 *            EJBObject
	 * @param runId
	 *            int
	 * @return ImportKey
	 * @throws WarningImportException
	 * @see com.pellero.objsync.services.importation.processor.AbstractImportProcessor#executeInsert(com.pellero.middle.session.ClientSession,
	 *      com.pellero.middle.transport.XngObject, javax.ejb.EJBObject, int)
	 */
	@Override
	public ImportKey[] executeInsert(final ClientSession session, XngObject dataObject, EJBObject bean, int runId) throws WarningImportException {

		// The command's importObject is run by doImportWork, which receives the same session, data
		// object and bean given to executeInsert.
		@SuppressWarnings("serial")
		AbstractImportProcessorCommand command = new AbstractImportProcessorCommand() {

			/**
			 * @see com.pellero.objsync.services.importation.processor.AbstractImportProcessorCommand#importObject(com.pellero.middle.session.ClientSession,
			 *      com.pellero.middle.transport.XngObject, javax.ejb.EJBObject)
			 */
			@Override
			public ImportKey importObject(ClientSession session, XngObject object, EJBObject bean) throws WarningImportException {
				// Only SiteTemplateItem objects can be imported; any other type goes to the fatal
				// branch below.
				if (object instanceof SiteTemplateItem) {
					// Prepare object for insertion
					prepareForInsert(session, object);

					SiteTemplateItem siteTemplateItem = (SiteTemplateItem) object;
					SiteTemplate siteTemplateBean = (SiteTemplate) bean;
					try {
						// Call remote method to perform the add
						int instId = siteTemplateBean.add(session, siteTemplateItem);
						// The server-assigned id is stored on the item before its key is read, so
						// the key is taken after the item holds the new id.
						siteTemplateItem.setSITE_TPLT_INST_ID(instId);
						XngKey xngKey = siteTemplateItem.getXngKey();
						ImportKey importKey = new InstanceImportKey((XngInstanceKey)xngKey, "Site Template", siteTemplateItem.getSITE_TEMPLATE_NAME());

						return importKey;
					} catch (RemoteException e) {
						// The server-side failure is carried in detail. Its message, not the
						// remote wrapper's, goes into the warning text when detail is present.
						Throwable cause = e.detail != null ? e.detail : e;

						String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(-281380485922770L,
								new String[] { "Site Template", siteTemplateItem.getSITE_TEMPLATE_NAME(), cause.getMessage() }, session.getLocale());
						// The warning keeps the RemoteException itself as its cause, even when the
						// message text came from its detail.
						WarningImportException exception = new WarningImportException(errorMessage, e, -281380485922770L);
						log.warn(errorMessage, exception);
						throw exception;
					} catch (NonfatalMTException e) {
						// A NonfatalMTException gets the same message code and warning handling as
						// a remote failure, using its own message text.
						String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(-281380485922770L,
								new String[] { "Site Template", siteTemplateItem.getSITE_TEMPLATE_NAME(), e.getMessage() }, session.getLocale());
						WarningImportException exception = new WarningImportException(errorMessage, e, -281380485922770L);
						log.warn(errorMessage, exception);
						throw exception;
					}
				} else {
					String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(-281380485922768L, new String[] { "Site Template",
							"SiteTemplateItem", object.getClass().getName() }, session.getLocale());
					// importObject can only throw WarningImportException as a checked exception,
					// so the fatal error is wrapped in an unchecked RuntimeException.
					FatalImportException exception = new FatalImportException(errorMessage, -281380485922768L);
					log.error(errorMessage, exception);
					throw new RuntimeException(exception);
				}
			}

			@Override
			protected void prepareForInsert(ClientSession session, XngObject dataObject) throws WarningImportException {
				// The inherited preparation runs first, then the equipment links and instance id
				// are reset so the template is added without them.
				super.prepareForInsert(session, dataObject);

				SiteTemplateItem siteTemplate = (SiteTemplateItem) dataObject;

				// Remove equipment template associations
				siteTemplate.setEquipment(new ListItem[0]);
				siteTemplate.setSITE_TPLT_INST_ID(0);
				// The zero instance id is also marked as not dirty.
				siteTemplate.dirtySITE_TPLT_INST_ID = false;
			}
		};

		// The single key returned by the command becomes a one-element result array.
		ImportKey key = ImportProcessorToolBox.doImportWork(command, session, dataObject, bean);

		return new ImportKey[] { key };
	}

	/**
	 * @see com.pellero.objsync.services.importation.processor.AbstractImportProcessor#executeUpdate(com.pellero.middle.session.ClientSession,
	 *      com.pellero.middle.transport.XngObject, com.pellero.middle.key.XngKey, javax.ejb.EJBObject)
	 */
	@Override
	public void executeUpdate(ClientSession session, XngObject dataXngObject, XngKey existingKey, EJBObject bean) throws WarningImportException {
		// Do nothing. Update is not supported.
	}

	/**
	 * @see com.pellero.objsync.services.importation.processor.AbstractImportProcessor#exists(com.pellero.middle.session.ClientSession,
	 *      com.pellero.middle.transport.XngObject)
	 */
	@Override
	public boolean exists(ClientSession session, XngObject dataXngObject) throws WarningImportException {
		Connection connection = session.getConnection().getConnection();
		// The cast assumes the object is a SiteTemplateItem; any other type fails with a
		// ClassCastException, not a warning.
		SiteTemplateItem item = (SiteTemplateItem)dataXngObject;
		try {
			int count = UtilityHelperJDBC.doIntSingleQuery(connection, COUNT_TEMPLATES, new String[]{item.getSITE_TEMPLATE_NAME()});
			// For example, two rows named "Main" give a count of 2 and return true, while no rows
			// give 0 and return false.
			return (count >0);
		} catch (SQLException e) {
			// A database failure is reported as a warning, not a fatal error, with the template
			// name and the SQL message in the text.
			String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(-281380485922767L,
			new String[] { "Site Template", item.getSITE_TEMPLATE_NAME(), e.getMessage() }, session.getLocale());
	        WarningImportException exception = new WarningImportException(errorMessage, e, -281380485922767L);
	        log.warn(errorMessage, exception);
	        throw exception;
		}
	}

	/**
	 * @see com.pellero.objsync.services.importation.processor.AbstractImportProcessor#getXngKey(com.pellero.middle.session.ClientSession,
	 *      com.pellero.middle.transport.XngObject, javax.ejb.EJBObject)
	 */
	@Override
	public XngKey getXngKey(ClientSession session, XngObject dataObject, EJBObject bean) throws WarningImportException {
		Connection connection = session.getConnection().getConnection();
		SiteTemplateItem item = (SiteTemplateItem)dataObject;
		try {
			int instId = UtilityHelperJDBC.doIntSingleQuery(connection, GET_INST_ID, new String[]{item.getSITE_TEMPLATE_NAME()});
			item.setSITE_TPLT_INST_ID(instId);
			// The key is read after the looked-up id has been set on the item.
			return item.getXngKey();
		} catch (SQLException e) {
			// Failures are handled the same way as in exists, but with a different message code.
			String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(-281380485922766L,
			new String[] { "Site Template", item.getSITE_TEMPLATE_NAME(), e.getMessage() }, session.getLocale());
	        WarningImportException exception = new WarningImportException(errorMessage, e, -281380485922766L);
	        log.warn(errorMessage, exception);
	        throw exception;
		}
	}

}
