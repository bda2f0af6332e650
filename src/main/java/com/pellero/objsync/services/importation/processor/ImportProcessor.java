package com.pellero.objsync.services.importation.processor;

import com.pellero.middle.key.XngKey;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.importation.XngImportObject;
import com.pellero.objsync.services.importation.FatalImportException;
import com.pellero.objsync.services.importation.WarningImportException;

import java.util.List;

import javax.ejb.EJBObject;

/**
 * This is the interface where the actual importation of the XngObjects occurs.
 *
 */
public interface ImportProcessor {
    /**
     * Execute the import of the given object, using the provided session.
     *
     * @param session an import session
     * @param dataObject the data object
     * @return XngImportObjects that were imported
     */
    public List<XngImportObject> performInsert(ClientSession session, XngObject dataObject, EJBObject bean, int runId)
            throws WarningImportException, FatalImportException;

    /**
     * Delete the given object, using the provided session. 
     *
     * @param session an import session
     * @param dataObjectKey the XngKey of the data object
     * @param dataObject an instance of the token object. May be required depending on the implementation.
     * @throws Exception
     */
    public void performDelete(ClientSession session, XngKey dataObjectKey, XngObject dataObject) throws Exception;


    /**
     * Get the bean with which this ImportProcessor communicated.
     * 
     * @return the bean
     */
    public EJBObject getBean();

    /**
     * Does this ImportProcessor update its objects?
     *
     * @return true if this ImportProcessor's objects are updated when they exist.
     */
    public boolean shouldUpdateIfExists();

    /**
     * Does this ImportProcessor support the update method? 
     *
     * @return true if this ImportProcessor supports update.
     */
    public boolean supportsUpdate();

    /**
     * Does the given object exist in the destination database?
     *
     * @param session
     * @param dataObject
     * @return true if the object exists.
     */
    public boolean exists(ClientSession session, XngObject dataObject) throws WarningImportException;


}
