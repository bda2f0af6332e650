/*
 * Wraps the inherited metadata insert and delete of a card with a lock on the equipment given by
 * the card's EQUIP_INST_ID, taken through a remote ClientService bean. Each operation creates the
 * service, locks, registers the lock's session state with the service, runs the superclass step
 * and unlocks in a finally block, so the lock is released even when that step fails. Insert
 * failures of any kind become a FatalImportException, while delete failures propagate unchanged.
 */
package com.pellero.objsync.services.importation.processor;

import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.session.CardBusiness;
import com.pellero.middle.session.ClientService;
import com.pellero.middle.session.ClientServiceHome;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.CardItem;
import com.pellero.middle.transport.LockResponse;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.importation.XngImportObject;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.importation.FatalImportException;
import com.pellero.objsync.services.importation.WarningImportException;
import com.pellero.util.LoggerFactory;
import com.pellero.util.locator.XNGServiceLocator;

import java.util.List;

import javax.ejb.EJBObject;

public class CardItemProcessor extends MetaDataImportProcessor {
    private static final LoggerFactory.Logger log = LoggerFactory.getLogger(CardItemProcessor.class);

    public List<XngImportObject> performInsert(ClientSession session,
            XngObject dataObject, EJBObject bean, int batchId)
            throws WarningImportException, FatalImportException {
        ClientServiceHome csHome = null;
        try {
            // The service home is looked up through the XNGServiceLocator singleton on every call.
            csHome = (ClientServiceHome) XNGServiceLocator.getInstance().lookUpRemoteHome(ClientServiceHome.class);
            ClientService theClientService = csHome.create();
            CardItem cardItem = (CardItem) dataObject;
            // lock the equipment holding the card while inserting
            LockResponse lockResponse = theClientService.lock(8, cardItem.getEQUIP_INST_ID(), session);
            theClientService.registerClient(lockResponse.getSessionState());
            List<XngImportObject> result = null;
            try {
                result = super.performInsert(session, dataObject, bean, batchId);
            } finally {
                theClientService.unlock(lockResponse.getLockID(), lockResponse.getSessionState());
            }
            return result;
        } catch (Exception e) {
            CardItem cardItem = (CardItem) dataObject;
            long errorCode = -281380485922770L;
            StringBuffer errorMessageDataKey = new StringBuffer(100);
            errorMessageDataKey.append("[ Card : ").append(cardItem.getSLOT()).append("]");
            String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorCode,
                    new String[]{"Card ", errorMessageDataKey.toString(), e.getMessage()}, session.getLocale());
            FatalImportException importException = new FatalImportException(errorMessage, e, errorCode);
            log.warn(errorMessage, importException);
            throw importException;
        }
    }

    public void performDelete(ClientSession clientSession, XngKey deleteKey, XngObject dataObject) throws Exception {
        ClientServiceHome csHome = null;
        ClientService theClientService = null;
        csHome = (ClientServiceHome) XNGServiceLocator.getInstance().lookUpRemoteHome(ClientServiceHome.class);
        theClientService = csHome.create();
        CardItem cardItem = (CardItem) dataObject;
        // Delete locks with the same arguments as insert but has no handler, so a lookup or lock
        // failure propagates as is.
        LockResponse lockResponse = theClientService.lock(8, cardItem.getEQUIP_INST_ID(), clientSession);
        theClientService.registerClient(lockResponse.getSessionState());
        try {
            super.performDelete(clientSession, deleteKey, dataObject);
        } finally {
            theClientService.unlock(lockResponse.getLockID(), lockResponse.getSessionState());
        }
        // Reached only if the superclass delete returned normally; the card instance id from the
        // delete key is then passed to deleteDeletedItem after the lock has already been released.
        CardBusiness cardBean = (CardBusiness) getBean();
        int cardInstId = ((XngInstanceKey) deleteKey).getInstId();
        cardBean.deleteDeletedItem(clientSession, cardInstId);
    }

}
