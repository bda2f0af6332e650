package com.pellero.objsync.services.importation.processor;

import com.pellero.annotations.DataReplicationBehavior;
import com.pellero.middle.key.InstIdKey;
import com.pellero.middle.key.TypedXngKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.session.BusinessObject;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.session.Lock;
import com.pellero.middle.session.LockHome;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.importation.ImportOperation;
import com.pellero.objsync.data.importation.XngImportObject;
import com.pellero.objsync.services.AnnotationCache;
import com.pellero.objsync.services.importation.FatalImportException;
import com.pellero.objsync.services.importation.WarningImportException;
import com.pellero.objsync.services.importation.key.ImportKey;
import com.pellero.util.locator.ServiceLocator;
import com.pellero.util.locator.XNGServiceLocator;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import javax.ejb.CreateException;
import javax.ejb.EJBObject;

/**
 * An abstract base class for import processors.
 *
 */
abstract class AbstractImportProcessor implements ImportProcessor {

    protected final ServiceLocator serviceLocator;

    protected final AnnotationCache annotationCache;

    public AbstractImportProcessor() {
        this.serviceLocator = XNGServiceLocator.getInstance();
        this.annotationCache = AnnotationCache.getInstance();
    }


    /**
     * Turns each key from executeInsert into an INSERT import object carrying dataObject as its
     * new values. ImportKey.NULL, compared by identity, is dropped. An empty key array, as port
     * wirings return, gives an empty list.
     */
    public List<XngImportObject> performInsert(ClientSession clientSession, XngObject dataObject, EJBObject bean, int runId) throws WarningImportException, FatalImportException {
        // Call the actual insert method
        ImportKey[] keys = executeInsert(clientSession, dataObject, bean, runId);
        List<XngImportObject> result = new ArrayList<XngImportObject>(keys.length);
        for (ImportKey key : keys) {
            // ImportKey.NULL entries are not passed on to the caller
            if (key != ImportKey.NULL) {
                XngImportObject importedObject = new XngImportObject();
                importedObject.setCreatedKey(key);
                importedObject.setImportOperation(ImportOperation.INSERT);
                importedObject.setNewValues(dataObject);
                result.add(importedObject);
            }
        }

        return result;
    }

    /**
     * Processors have to extend either this class or AbstractImportUpdateProcessor. If they extend
     * this class and they support inserts then they should override this method.
     *
     * @param clientSession Client session.
     * @param dataObject    Transport object to import.
     * @param bean          Transport object's associated session bean.
     * @param runId         Import's ID.
     * @return An array of import keys identifying the imported objects.
     * @throws WarningImportException If anything goes wrong with the import attempt.
     */
    public ImportKey[] executeInsert(ClientSession clientSession, XngObject dataObject, EJBObject bean, int runId)
            throws WarningImportException {
        // The unsupported case surfaces as a RuntimeException whose cause is the
        // UnsupportedOperationException. performDelete and exists throw
        // UnsupportedOperationException directly.
        throw new RuntimeException(new UnsupportedOperationException("ImportProcessor.executeInsert is not supported"));
    }

    /**
     * Processors have to extend either this class or AbstractImportUpdateProcessor. If they extend
     * this class and they support deletes then they should override this method.
     *
     *
     * @param clientSession     Client session.
     * @param dataObjectKey     Transport object Key.
     * @param dataObject        Transport object to import.
     * @throws Exception
     */
    public void performDelete(ClientSession clientSession, XngKey dataObjectKey, XngObject dataObject) throws Exception {
        // Deletes only through a BusinessObject bean with a key that is both an InstIdKey and a TypedXngKey. Any other
        // case throws UnsupportedOperationException.
        boolean deleted = deleteUsingBusinessObjectInterface(clientSession, dataObjectKey, dataObject);

        if (!deleted) {
            throw new UnsupportedOperationException("performDelete not yet implemented for " + dataObject.getClass());
        }
    }

    /**
     * Whether an existing object should be updated.
     *
     * @return true
     */
    public boolean shouldUpdateIfExists() {
        return true;
    }

    /**
     * Whether this import processor supports updates. Processors that
     * support updates override this method.
     *
     * @return false
     */
    public boolean supportsUpdate() {
        return false;
    }

    /**
     * Processors that are asked whether a record exists must override this.
     */
    public boolean exists(ClientSession clientSession, XngObject dataXngObject) throws WarningImportException {
        throw new UnsupportedOperationException("exists has not been implemented");
    }

    /**
     * Lookup the JNDI name for the EJB and get the lock bean
     *
     * @return the lock bean
     * @throws RemoteException lookup error
     * @throws CreateException bean creation error
     */
    public Lock getLockBean() throws RemoteException, CreateException {

        // A new Lock bean is created on every call.
        LockHome lockHome = (LockHome) this.serviceLocator.lookUpRemoteHome(LockHome.class);
        Lock lockBean = lockHome.create();

        return lockBean;
    }

    /**
     * Our standard delete implementation. If the associated Session Bean implements the {@link BusinessObject}
     * interface then we call the delete method on that interface and return true. Otherwise we
     * return false.
     *
     * @param session Client session.
     * @param dataObjectKey     Transport object Key.
     * @param dataObject        Transport object to import.
     * @return True if we used the Session Bean's BusinessObject.delete method, else False.
     * @throws Exception
     */
    protected boolean deleteUsingBusinessObjectInterface(ClientSession session, XngKey dataObjectKey, XngObject dataObject) throws Exception {
        if (!(getBean() instanceof BusinessObject)) {
            return false;
        }

        BusinessObject businessObject = (BusinessObject) getBean();

        if ((dataObjectKey instanceof InstIdKey) && (dataObjectKey instanceof TypedXngKey)) {
            InstIdKey idKey = (InstIdKey) dataObjectKey;
            TypedXngKey typedKey = (TypedXngKey) dataObjectKey;
            // The lock is taken in the current transaction, so it is held until that transaction
            // ends rather than released here.
            if (lockOnDelete(dataObject)) {
                // Obtain an exclusive lock on the object in the current transaction
                getLockBean().lockInCurrentTransaction(session, typedKey.getObjectTypeId(), idKey.getInstId());
            }
            businessObject.delete(session, idKey.getInstId());
            return true;
        }

        return false;
    }

    /**
     * Return true if we should lock the XNG object on delete.
     *
     * @return true unless there is an annotation @DataReplicationBehavior which
     * tells us it is ok not to lock the object.
     */
    protected boolean lockOnDelete(final XngObject sourceXngObject) {
        // Locking is the default; only a @DataReplicationBehavior annotation on the object's class
        // can turn it off.
        boolean result = true;
        DataReplicationBehavior annotation = annotationCache.getBehaviorAnnotation(sourceXngObject.getClass());
        if (annotation != null) {
            result = annotation.lockOnDelete();
        }
        return result;
    }
}
