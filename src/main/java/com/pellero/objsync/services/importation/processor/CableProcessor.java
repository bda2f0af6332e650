/*
 * Imports cable instance items through a remote Cable session bean and deletes them again. getBean
 * creates the bean from its remote home. executeInsert runs the cable insert rule on the item,
 * adds it through that bean and reports the new instance as one import key. exists asks an ID
 * locator, chosen for the item, whether a matching record can be found. performDelete removes the
 * cable through the inherited business-object path and only then clears it from the archive, while
 * insert and lookup failures surface as a WarningImportException carrying a localized message.
 */
package com.pellero.objsync.services.importation.processor;

import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.session.Cable;
import com.pellero.middle.session.CableBusiness;
import com.pellero.middle.session.CableHome;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.CableInstItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.importation.WarningImportException;
import com.pellero.objsync.services.importation.key.ImportKey;
import com.pellero.objsync.services.importation.key.InstanceImportKey;
import com.pellero.objsync.services.importation.locator.IDLocator;
import com.pellero.objsync.services.importation.locator.IDLocatorFactory;
import com.pellero.objsync.services.importation.locator.ItemNotFoundException;
import com.pellero.objsync.services.importation.locator.LocatorException;
import com.pellero.objsync.services.importation.locator.LocatorUtility;
import com.pellero.objsync.services.importation.processor.rule.CableItemInsertRule;
import com.pellero.util.LoggerFactory;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import javax.ejb.EJBException;
import javax.ejb.EJBObject;

import org.apache.commons.lang.Validate;

public class CableProcessor extends AbstractImportProcessor {
    private static final LoggerFactory.Logger log = LoggerFactory.getLogger(CableProcessor.class);


    /**
     * Creates a new bean from the remote home on each call; any creation failure, checked or not,
     * is rethrown as an unchecked RuntimeException, so callers need no throws clause.
     */
    public EJBObject getBean() {
        CableHome cableHome = (CableHome) serviceLocator
                .lookUpRemoteHome(CableHome.class);
        try {
            return cableHome.create();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public ImportKey[] executeInsert(ClientSession session,
            XngObject dataObject, EJBObject bean, int batchId)
            throws WarningImportException {

        // The cast sits outside the try, so an object of the wrong type fails with
        // ClassCastException rather than with the warning built below.
        CableInstItem cableItem = (CableInstItem) dataObject;

        try {
            CableItemInsertRule.getInstance().prepareForInsert(dataObject,
                    session);
            Cable cableBean = (Cable) bean;
            int instId = cableBean.add(session, cableItem);
            List<ImportKey> keys = new ArrayList<ImportKey>(10);
            // Storing the generated id back on the item is what makes getXngKey on the next line
            // describe the newly inserted row rather than the incoming data.
            cableItem.setCABLE_INST_ID(instId);
            InstanceImportKey cableKey = new InstanceImportKey((XngInstanceKey) cableItem.getXngKey(), "Cable Item", cableItem.getCABLE_NAME());
            keys.add(cableKey);
            // The list only ever holds the cable key, so the result is a one-element array.
            return keys.toArray(new ImportKey[0]);
        } catch (Exception e) {
            // unwrap remote and EJB exceptions to report the underlying cause
            Throwable cause;
            if (e instanceof RemoteException) {
                cause = ((RemoteException) e).detail;
            } else if (e instanceof EJBException) {
                cause = ((EJBException) e).getCausedByException();
            } else {
                cause = e;
            }

            long errorCode = -281380485922770L;
            // When the unwrapped cause is null, as with a RemoteException whose detail is null,
            // the message falls back to the original exception's own message.
            String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorCode,
                    new String[] {
                            "Cable Item",
                            cableItem.getCABLE_NAME(),
                            (cause != null ? cause : e).getMessage() },
                    session.getLocale());
            // The original exception e, not the unwrapped cause, is handed to the warning together
            // with the localized message and the code.
            WarningImportException importException = new WarningImportException(
                    errorMessage, e, errorCode);

            log.warn(errorMessage, importException);
            throw importException;
        }
    }

    public boolean exists(ClientSession session, XngObject dataXngObject)
            throws WarningImportException {
        try {
            // The locator is chosen from the item wrapped with the session locale; findKey
            // returning normally is what counts as a match.
            ImportObject importObject = new ImportObject(dataXngObject, session.getLocale());
            IDLocator idLocator = IDLocatorFactory.getInstance().getIDLocator(importObject);
            boolean itemExists;
            // An ItemNotFoundException is caught by this inner handler and means the item is
            // absent; any other LocatorException escapes to the outer handler and becomes a
            // warning.
            try {
                LocatorUtility.getInstance().findKey(idLocator, session);
                itemExists = true;
            } catch (ItemNotFoundException e) {
                itemExists = false;
            }
            return itemExists;
        } catch (LocatorException e) {
            long errorCode = -281380485922773L;
            String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorCode,
                    new String[] { "Cable : " + ((CableInstItem) dataXngObject).getCABLE_NAME() },
                    session.getLocale());
            WarningImportException importException = new WarningImportException(errorMessage, e, errorCode);
            log.warn(errorMessage);
            throw importException;
        }
    }

    public void performDelete(ClientSession clientSession, XngKey deleteKey, XngObject dataObject) throws Exception {
        boolean deletedUsingBOInterface = deleteUsingBusinessObjectInterface(clientSession, deleteKey, dataObject);
        // If the business-object delete reports false, Validate throws IllegalArgumentException
        // and the archive delete below is never attempted.
        Validate.isTrue(deletedUsingBOInterface, "Cable could not be deleted using BusinessObjectInterface");
        XngInstanceKey xngInstanceKey = (XngInstanceKey) deleteKey;
        CableBusiness cableBusiness = (CableBusiness) getBean();
        // The archive entry is removed by the instance id taken from the delete key, so deleteKey
        // must be an XngInstanceKey.
        cableBusiness.deleteFromArchive(clientSession, xngInstanceKey.getInstId());
    }


}
