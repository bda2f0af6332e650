package com.pellero.objsync.services.importation.processor;

import com.pellero.middle.key.XngKey;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.importation.ImportOperation;
import com.pellero.objsync.data.importation.XngImportObject;
import com.pellero.objsync.services.importation.WarningImportException;

import java.util.Collections;
import java.util.List;

import javax.ejb.EJBObject;

/**
 *
 * Base class for import processors which support updates.
 *
 */
abstract class AbstractImportUpdateProcessor extends AbstractImportProcessor implements ImportUpdateProcessor {

    /**
     * Implementation of ImportUpdateProcessor.performUndoUpdate
     *
     * @param clientSession Client session.
     * @param dataObject Transport object to import.
     * @param bean The Transport object's associated Session Bean.
     * @return A list of import objects resulting from the operation. Cannot be null.
     * @throws Exception If anything goes wrong with the import attempt.
     */
    public List<XngImportObject> performUndoUpdate(ClientSession clientSession, XngObject dataObject, EJBObject bean) throws Exception {
        // Undo is carried out as an ordinary update. The current values are read again as the old
        // values, and dataObject's values are written.
        return performUpdate(clientSession, dataObject, bean);
    }

    /**
     * Implementation of ImportUpdateProcessor.performUpdate
     *
     * @param clientSession Client session.
     * @param dataObject Transport object to import.
     * @param bean The Transport object's associated Session Bean.
     * @return A list of import objects resulting from the operation. Cannot be null.
     * @throws Exception If anything goes wrong with the import attempt.
     */
    public List<XngImportObject> performUpdate(ClientSession clientSession, XngObject dataObject, EJBObject bean) throws Exception {
        // Get the object's key
        XngKey existingKey = getXngKey(clientSession, dataObject, bean);
        // Read before executeUpdate so that the import record keeps the values as they were before
        // the update.
        XngObject existingDataObject = getXngObject(clientSession, existingKey);

        // Call the actual update method
        executeUpdate(clientSession, dataObject, existingKey, bean);

        // Always exactly one UPDATE record. Unlike inserts, no created key is set.
        XngImportObject importedObject = new XngImportObject();
        importedObject.setImportOperation(ImportOperation.UPDATE);
        importedObject.setNewValues(dataObject);
        importedObject.setOldValues(existingDataObject);
        return Collections.singletonList(importedObject);
    }

    /**
     * Updates the existing object with the given data. Processors supporting updates override this method.
     *
     * @param clientSession Client session.
     * @param dataObject Transport object to import.
     * @param existingKey Key of the existing object.
     * @param bean Transport object's associated session bean.
     * @throws WarningImportException If anything goes wrong with the import attempt.
     */
    protected void executeUpdate(ClientSession clientSession, XngObject dataObject, XngKey existingKey, EJBObject bean) throws WarningImportException {
        throw new UnsupportedOperationException("executeUpdate has not been implemented");
    }

    /**
     * Used by the import engine to decide whether an existing dest system object matches this record.
     * Override this method when your import processor implements the executeUpdate or performUpdate method.
     *
     * @param clientSession Client session.
     * @param dataObject Transport object to import.
     * @return The key of the existing object on the dest system.
     * @throws WarningImportException If anything goes wrong with the existence check.
     */
    public XngKey getXngKey(ClientSession clientSession, XngObject dataObject, EJBObject bean) throws WarningImportException {
        throw new UnsupportedOperationException("getXngKey has not been implemented");
    }

    /**
     * Gets the existing dest system object associated with the given key.
     * Override this method when the processor can retrieve an existing object from its key.
     *
     * @param clientSession Client session. Cannot be null.
     * @param existingKey Key of an existing dest system object.
     * @return The associated object.
     * @throws Exception If an error occurs.
     */
    protected XngObject getXngObject(ClientSession clientSession, XngKey existingKey) throws Exception {
        throw new UnsupportedOperationException("getXngObject has not been implemented");
    }

    /**
     * Import update processors support updates.
     *
     * @return true
     */
    @Override
    public boolean supportsUpdate() {
        // Subclasses must still override getXngKey, getXngObject and executeUpdate, whose defaults
        // throw UnsupportedOperationException.
        return true;
    }

}
