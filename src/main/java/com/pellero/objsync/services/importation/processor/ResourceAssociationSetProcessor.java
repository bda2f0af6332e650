/*
 * Imports a set of resource associations by sending them as one update of the owning Resource.
 * executeInsert keeps only associations with a nonzero target, prepares each with the general
 * insert rule and locks the resource in a new transaction. It then calls update and releases the
 * lock in finally, but only if it was obtained. It returns the single ImportKey.NULL rather than a
 * key per association, and exists returns false for any input.
 */
package com.pellero.objsync.services.importation.processor;

import com.pellero.middle.session.ClientSession;
import com.pellero.middle.session.Lock;
import com.pellero.middle.session.Resource;
import com.pellero.middle.session.ResourceHome;
import com.pellero.middle.transport.ResourceItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.transport.ResourceAssociationSet;
import com.pellero.objsync.data.transport.ResourceAssociationWrapper;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.importation.WarningImportException;
import com.pellero.objsync.services.importation.key.ImportKey;
import com.pellero.objsync.services.importation.processor.rule.GeneralInsertRule;
import com.pellero.objsync.services.importation.processor.rule.InsertRule;
import com.pellero.util.LoggerFactory;

import java.rmi.RemoteException;
import java.util.ArrayList;

import javax.ejb.EJBObject;

/***
 * Resource Associations require a separate wrapper because they are part of the Resource object.
 * This processor pushes the resource associations to the server as an update of the Resource.
 */
public class ResourceAssociationSetProcessor extends AbstractImportProcessor {

    private static final LoggerFactory.Logger log = LoggerFactory.getLogger(ResourceAssociationSetProcessor.class);

    public ResourceAssociationSetProcessor() {
    }


    /**
     * Creates a new Resource bean from the remote home each call; failures are rethrown unchecked
     * with the cause attached.
     */
    public EJBObject getBean() {
        String errorMsg = "Error creating the Resource bean";
        ResourceHome home = (ResourceHome) serviceLocator.lookUpRemoteHome(ResourceHome.class);
        try {
            Resource resourceBean = (Resource) home.create();
            return resourceBean;
        }
        catch (Exception e) {
            //noinspection ThrowableInstanceNeverThrown
            throw new RuntimeException(errorMsg, e);
        }
    }

    @Override
    public ImportKey[] executeInsert(final ClientSession session, final XngObject dataObject, final EJBObject bean, final int importRunId) throws WarningImportException {

        final Resource resourceBean = (Resource) bean;
        final ResourceAssociationSet theSet = (ResourceAssociationSet) dataObject;

        // The lock calls take an int, so this id is narrowed there and must fit in int range to
        // lock the same resource.
        final long resourceId = theSet.getInstanceId();

        //Construct a ResourceItem object so that we can do the association update with a SINGLE call to the server.
        final ResourceItem updateItem = new ResourceItem();
        // Only the instance id and the association list are set on this item.
        updateItem.setRESOURCE_INST_ID(resourceId);
        ResourceAssociationWrapper[] resourceAssociations = theSet.getResourceAssociations();
        InsertRule generalRule = GeneralInsertRule.getInstance();

        boolean resourceLocked = false;
        Lock lockBean = null;
        try {
            //Only associations with a target instance are kept
            final ArrayList<ResourceAssociationWrapper> assList = new ArrayList<ResourceAssociationWrapper>();
            // For associations with targets 5, 0 and 9, only the first and third are prepared and
            // sent; zero-target ones are skipped without any rule being run.
            for (ResourceAssociationWrapper association : resourceAssociations) {
                if (association.getTARGET_INST_ID() != 0) {
                    generalRule.prepareForInsert(association, session);
                    assList.add(association);
                }
            }
            // Set even when no association qualifies, in which case an empty array is sent.
            updateItem.setResourceAssociations(assList.toArray(new ResourceAssociationWrapper[0]));
            lockBean = getLockBean();
            // Locking comes after preparation, so a rule failure leaves nothing locked.
            lockBean.lockInNewTransaction(session, 280, (int) resourceId);
            // Set only after the lock succeeds, so finally never unlocks a lock that was not
            // taken.
            resourceLocked = true;
            if (log.isDebugEnabled()) {
                log.debug("Resource Instance : " + resourceId + " locked");
            }
            //Here is the resourceBean update() call that does all of the work
            resourceBean.update(session, updateItem);
            return new ImportKey[]{ImportKey.NULL};
        }
        catch (Exception e) {
            final String errorMessage;
            final Throwable cause;
            // The remote detail, when present, supplies the message text, while the original
            // exception is kept as the cause.
            if (e instanceof RemoteException && ((RemoteException) e).detail != null) {
                cause = ((RemoteException) e).detail;
            }
            else {
                cause = e;
            }
            errorMessage = ExceptionToolBox.getLocalizedErrorMessage(-281380485922770L, new String[]{"Resource Associations on Resource", theSet.getName(), cause.getMessage()}, session.getLocale());
            final WarningImportException warningImportException = new WarningImportException(errorMessage, e, -281380485922770L);
            log.warn(errorMessage, warningImportException);
            throw warningImportException;
        }
        finally {
            // Unlocking runs on both success and failure. An unlock error is only logged, so it
            // does not replace the return value or the thrown warning.
            if (resourceLocked) {
                try {
                    lockBean.unlockInCurrentTransaction(session, 280, (int) resourceId);
                    if (log.isDebugEnabled()) {
                        log.debug("Resource Instance : " + resourceId + " unlocked");
                    }

                }
                catch (Exception e) {
                    log.error("Error unlocking the Resource : " + theSet.getName());
                }
            }
        }

    }

    @Override
    public boolean exists(ClientSession session, XngObject dataXngObject) throws WarningImportException {
        // No existence check is made for association sets.
        return false;
    }

}
