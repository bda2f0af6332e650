/*
 * Adds and removes slots while holding a lock on the slot's parent equipment, taken through a
 * remote ClientService. Both operations follow the same order: create the service, lock by the
 * item's equipment instance id, and register the client with the lock's session state. They then
 * run the inherited operation and unlock in a finally block. Any failure while inserting is
 * reported as a fatal import error. Deleting lets exceptions propagate, and only after a
 * successful delete and unlock does it tell the slot bean to delete the deleted item.
 */
package com.pellero.objsync.services.importation.processor;

import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.session.ClientService;
import com.pellero.middle.session.ClientServiceHome;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.session.SlotBusiness;
import com.pellero.middle.transport.LockResponse;
import com.pellero.middle.transport.SlotItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.importation.XngImportObject;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.importation.FatalImportException;
import com.pellero.objsync.services.importation.WarningImportException;
import com.pellero.util.LoggerFactory;
import com.pellero.util.locator.XNGServiceLocator;

import java.util.List;

import javax.ejb.EJBObject;

/**
 * Class SlotItemProcessor
 * 
 * 
 */
public class SlotItemProcessor extends MetaDataImportProcessor {

	/** Logger */
	private static final LoggerFactory.Logger log = LoggerFactory.getLogger(SlotItemProcessor.class);

	/**
	 * Method performInsert
	 * 
	 * @param session
	 *            ClientSession
	 * @param dataObject
	 *            XngObject
	 * @param bean
	 *            EJBObject
	 * @param runId
	 *            int
	 * @return List
	 * @throws WarningImportException
	 * @throws FatalImportException
	 * @see com.pellero.objsync.services.importation.processor.MetaDataImportProcessor#performInsert(com.pellero.middle.session.ClientSession,
	 *      com.pellero.middle.transport.XngObject, javax.ejb.EJBObject, int)
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<XngImportObject> performInsert(ClientSession session, XngObject dataObject, EJBObject bean, int runId) throws WarningImportException, FatalImportException {

		// The outer catch covers the lookup, lock, insert and unlock. Any exception from them,
		// even a WarningImportException from the inherited insert, ends as a FatalImportException.
		try {
			ClientServiceHome home = (ClientServiceHome) XNGServiceLocator.getInstance().lookUpRemoteHome(ClientServiceHome.class);

			ClientService theClientService = home.create();
			// Lock the parent equipment while the slot is inserted
			LockResponse lockResponse = theClientService.lock(8, ((SlotItem) dataObject).getEQUIP_INST_ID(), session);
			// The session state returned with the lock is registered here and passed again to
			// unlock.
			theClientService.registerClient(lockResponse.getSessionState());

			try {
				return super.performInsert(session, dataObject, bean, runId);
			} finally {
				// The finally block releases the lock whether the inherited insert returns or
				// throws.
				theClientService.unlock(lockResponse.getLockID(), lockResponse.getSessionState());
			}
		} catch (Exception e) {
			// The message identifies the slot, for example "[ Slot : 3]".
			SlotItem item = (SlotItem) dataObject;
			StringBuffer buffer = new StringBuffer(100);
			buffer.append("[ Slot : ").append(item.getSLOT()).append("]");

			String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(-281380485922770L, new String[] { "Slot ", buffer.toString(),
					e.getMessage() }, session.getLocale());
			// Wrap any exception in a FatalImportException
			FatalImportException exception = new FatalImportException(errorMessage, e, -281380485922770L);
			log.warn(errorMessage, exception);
			throw exception;
		}
	}

	/**
	 * @see com.pellero.objsync.services.importation.processor.SimpleImportProcessor#performDelete(com.pellero.middle.session.ClientSession,
	 *      com.pellero.middle.key.XngKey, com.pellero.middle.transport.XngObject)
	 */
	@Override
	public void performDelete(ClientSession session, XngKey dataObjectKey, XngObject dataObject) throws Exception {
		// There is no catch here: failures in locking, deleting or unlocking go straight to the
		// caller.
		ClientServiceHome home = (ClientServiceHome) XNGServiceLocator.getInstance().lookUpRemoteHome(ClientServiceHome.class);

		ClientService theClientService = home.create();

		LockResponse lockResponse = theClientService.lock(8, ((SlotItem) dataObject).getEQUIP_INST_ID(), session);
		theClientService.registerClient(lockResponse.getSessionState());
		try {
			super.performDelete(session, dataObjectKey, dataObject);
		} finally {
			theClientService.unlock(lockResponse.getLockID(), lockResponse.getSessionState());
		}
		
		// Delete deleted item
		SlotBusiness slotBean =(SlotBusiness)getBean();
		// The key must be an XngInstanceKey; its instance id selects the slot to delete.
		int slotInstId = ((XngInstanceKey)dataObjectKey).getInstId();
		
		// This runs outside the equipment lock, and only if the inherited delete did not throw.
		slotBean.deleteDeletedItem(session, slotInstId);
	}
}
