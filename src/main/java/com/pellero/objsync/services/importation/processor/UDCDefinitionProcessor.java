/*
 * Performs an undo update for UDC definitions. It resolves the existing key and loads the stored
 * object first. It then applies the new values by reflection through the update method taken from
 * the processor's metadata. It returns one UPDATE record that pairs the new values with the old
 * ones. Update failures become localized warnings that name the object through its identifier
 * cache key.
 */
package com.pellero.objsync.services.importation.processor;

import com.pellero.middle.key.XngKey;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.data.importation.ImportOperation;
import com.pellero.objsync.data.importation.XngImportObject;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.ObjSyncToolBox;
import com.pellero.objsync.services.importation.IdentifierCacheKey;
import com.pellero.objsync.services.importation.WarningImportException;
import com.pellero.objsync.services.importation.locator.LocatorException;
import com.pellero.objsync.services.importation.processor.rule.UDCDefinitionRule;
import com.pellero.util.LoggerFactory;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.util.Collections;
import java.util.List;

import javax.ejb.EJBObject;

/**
 * UDCDefinition Importation Processor
 * 
 */
final class UDCDefinitionProcessor extends MetaDataImportProcessor {

    /**
     * Logs the update failures and the unsupported-update case reported by executeUndoUpdate.
     */
    private static final LoggerFactory.Logger log = LoggerFactory.getLogger(UDCDefinitionProcessor.class);
    
    @Override
    public List<XngImportObject> performUndoUpdate(ClientSession session, XngObject newDataObject, EJBObject bean)
            throws Exception {

        // The existing object must be read before executeUndoUpdate runs. Otherwise the old values
        // recorded below would already be overwritten.
        XngKey existingKey = getXngKey(session, newDataObject, bean);
        XngObject existingDataObject = getXngObject(session, existingKey);

        executeUndoUpdate(session, newDataObject, existingKey, bean);

        // The single record lists the new values and the values stored before the update.
        XngImportObject importedObject = new XngImportObject();
        importedObject.setImportOperation(ImportOperation.UPDATE);
        importedObject.setNewValues(newDataObject);
        importedObject.setOldValues(existingDataObject);

        return Collections.singletonList(importedObject);
    }

    
    /**
     * Only runs when supportsUpdate is true. UDCDefinitionRule first prepares the object.
     * Arguments are then ordered to match the update method's parameter types, taken from the
     * session and the data object, and the method is invoked on a fresh bean.
     */
    protected void executeUndoUpdate(ClientSession session, XngObject dataObject, XngKey existingKey, EJBObject bean) 
            throws WarningImportException {
        
        if (supportsUpdate()) {
            
            UDCDefinitionRule.getInstance().prepareForUndoUpdate(dataObject, existingKey, session, bean);
            
            Method updateMethod = metaData.getUpdateMethod();
            Class<?>[] parameterTypes = updateMethod.getParameterTypes();
            List<Object> args = ObjSyncToolBox.orderMethodArgs(parameterTypes, session, dataObject);

            EJBObject dataBean = getBean();

            try {
                // An access failure is rethrown unchecked. A failure inside the method itself
                // becomes a warning below.
                updateMethod.invoke(dataBean, args.toArray(new Object[]{}));
                
            } catch (IllegalAccessException e) {
                log.error("Error processing the import for " + dataObject, e);
                throw new RuntimeException(e);
                
            } catch (InvocationTargetException e) {
                // The cause is unwrapped twice, from the reflection wrapper and then from the
                // RemoteException detail, so the message shows the server-side error.
                Throwable cause = e.getCause();
                if (cause instanceof RemoteException && ((RemoteException)cause).detail != null)
                    cause = ((RemoteException)cause).detail;

                long errorId = -281380485922769L;
                try {
                    // The object's type name and name from its identifier cache key, plus the
                    // cause, fill the three message arguments.
                    IdentifierCacheKey cacheKey = idLocatorFactory.getIDLocator(
                            new ImportObject(dataObject, session.getLocale())).getCacheKey();
                    String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(
                            errorId, new String[] { 
                                    cacheKey.getObjectTypeName(), cacheKey.getName(), cause.getMessage() },
                            session.getLocale());
                    WarningImportException exception = new WarningImportException(
                            errorMessage, e, errorId);
                    log.warn(errorMessage, exception);
                    throw exception;
                    
                } catch (LocatorException locatorException) {
                    String message = "Error looking the locator for " + dataObject.getClass();
                    log.error(message);
                    throw new RuntimeException(locatorException);
                }
            }
            
        } else {

            // When updates are not supported, a warning without a cause is thrown, naming the
            // object's class.
            long errorId = -281380485922734L;
            String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(
                    errorId,
                    new String[] { dataObject.getClass().getName(),
                            "The ExecuteUpdate call is not valid for this class. Contact technical support." }, 
                    session.getLocale());
            WarningImportException exception = new WarningImportException(
                    errorMessage, errorId); 
            log.warn(errorMessage);
            throw exception;
        }

    }
    
    
    
}
