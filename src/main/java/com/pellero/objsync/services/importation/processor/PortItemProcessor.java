/*
 * Wraps the insert and delete of a port from the parent MetaDataImportProcessor in a lock on the
 * port's equipment, taken through a remote ClientService. Both methods lock with the code 8 and
 * the port's EQUIP_INST_ID. They then register the client with the session state from the lock
 * response, run the superclass operation, and release the lock in a finally block. Insert turns
 * any failure, including a lookup or lock failure, into a FatalImportException. Delete lets
 * exceptions propagate. After unlocking, it also calls deleteDeletedItem on the port bean.
 */
package com.pellero.objsync.services.importation.processor;

import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.session.ClientService;
import com.pellero.middle.session.ClientServiceHome;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.session.PortBusiness;
import com.pellero.middle.transport.LockResponse;
import com.pellero.middle.transport.PortItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.importation.XngImportObject;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.importation.FatalImportException;
import com.pellero.objsync.services.importation.WarningImportException;
import com.pellero.util.LoggerFactory;
import com.pellero.util.locator.XNGServiceLocator;

import java.util.List;

import javax.ejb.EJBObject;

public class PortItemProcessor extends MetaDataImportProcessor {

    private static final LoggerFactory.Logger log = LoggerFactory.getLogger(PortItemProcessor.class);

    @Override
    public List<XngImportObject> performInsert(final ClientSession session,
            final XngObject dataObject, final EJBObject bean, final int runId)
            throws WarningImportException, FatalImportException {

        try {
            ClientServiceHome home = (ClientServiceHome) XNGServiceLocator.getInstance()
                    .lookUpRemoteHome(ClientServiceHome.class);
            ClientService theClientService = (ClientService) home.create();

            // The constant 8 is passed as is, together with the equipment instance id of the port
            // being imported. The response supplies both the lock id and the session state used
            // below.
            LockResponse lockResponse = theClientService.lock(8, ((PortItem)dataObject).getEQUIP_INST_ID(),
                    session);

            // The client is registered with the lock's session state before the protected work
            // starts.
            theClientService.registerClient(lockResponse.getSessionState());

            try {

                List<XngImportObject> result = super.performInsert(session, dataObject, bean, runId);
                return result;
            }
            finally {

                // Runs whether the insert returns or throws, so the lock is always released. If
                // unlock itself throws, that exception reaches the outer catch.
                theClientService.unlock(lockResponse.getLockID(), lockResponse.getSessionState());
            }
        }

        catch (Exception e) {

            // Catches failures from the lookup, the lock, the superclass insert and the unlock
            // alike. Even a FatalImportException or WarningImportException from the superclass is
            // wrapped in a new FatalImportException.
            PortItem item = (PortItem) dataObject;

            long errorId = -281380485922770L;

            StringBuffer buffer = new StringBuffer(100);
            // For a port with human id P1, this produces "[ Port : P1]".
            buffer.append("[ Port : ").append(item.getPORT_HUM_ID()).append("]");

            String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId, new String[] {
                    "Port ", buffer.toString(), e.getMessage() }, session.getLocale());

            FatalImportException exception = new FatalImportException(errorMessage, e, errorId);
            log.warn(errorMessage, exception);
            throw exception;
        }
    }

    @Override
    public void performDelete(ClientSession session, XngKey dataObjectKey, XngObject dataObject)
            throws Exception {

        // Unlike insert, this method has no catch, so lookup, lock and delete exceptions reach the
        // caller unchanged.
        ClientServiceHome home = (ClientServiceHome) XNGServiceLocator.getInstance()
                .lookUpRemoteHome(ClientServiceHome.class);
        ClientService theClientService = (ClientService) home.create();

        LockResponse lockResponse = theClientService.lock(8, ((PortItem)dataObject).getEQUIP_INST_ID(),
                session);

        theClientService.registerClient(lockResponse.getSessionState());

        try {

            super.performDelete(session, dataObjectKey, dataObject);
        }
        finally {

            theClientService.unlock(lockResponse.getLockID(), lockResponse.getSessionState());
        }

        // Reached only if the superclass delete succeeded, and only after the lock is released.
        // The key must be an XngInstanceKey, or the cast fails.
        PortBusiness portBean = (PortBusiness) getBean();
        int portInstId = ((XngInstanceKey) dataObjectKey).getInstId();
        portBean.deleteDeletedItem(session, portInstId);
    }
}
