package com.pellero.objsync.services.importation.processor;

import com.pellero.middle.key.XngKey;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.importation.XngImportObject;
import com.pellero.objsync.services.importation.WarningImportException;

import java.util.List;

import javax.ejb.EJBObject;

/**
 * This interface is for ImportProcessors that also support updates.
 *
 */
public interface ImportUpdateProcessor extends ImportProcessor {

    /**
     * Execute the update of the given object, using the provided session.
     *
     * @param session an import session
     * @param dataObject the data object
     * @return XngImportObjects that were updated
     */
    public List<XngImportObject> performUpdate(ClientSession session, XngObject dataObject, EJBObject bean) throws Exception;

    /**
     * Undo the update of the given object, using the provided session.
     *
     * @param session an import session
     * @param dataObject the data object
     * @return XngImportObjects whose update was undone
     */
    public List<XngImportObject> performUndoUpdate(ClientSession session, XngObject dataObject, EJBObject bean) throws Exception;

    /**
     * Build an XngKey from a dataXngObject
     *
     * @param session
     * @param dataXngObject
     * @return the XngKey built for the dataXngObject
     */
    public XngKey getXngKey(ClientSession session, XngObject dataXngObject, EJBObject bean) throws WarningImportException;

}
