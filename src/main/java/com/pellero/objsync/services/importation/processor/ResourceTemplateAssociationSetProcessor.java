/*
 * Imports a set of resource associations onto one resource template instance. Each association is
 * prepared for insert, attached to a template item, and written through the Resource bean's
 * updateTemplate call while the template instance is locked. getBean supplies the remote Resource
 * bean that executeInsert casts its bean argument to. The lock is taken in a new transaction and
 * released in the finally block only if locking succeeded. Any failure becomes a
 * WarningImportException with a localized message, and exists always reports false.
 */
package com.pellero.objsync.services.importation.processor;

import com.pellero.middle.session.ClientSession;
import com.pellero.middle.session.Lock;
import com.pellero.middle.session.Resource;
import com.pellero.middle.session.ResourceHome;
import com.pellero.middle.transport.ResourceTemplateItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.transport.ResourceTemplateAssociationSet;
import com.pellero.objsync.data.transport.ResourceTemplateAssociationWrapper;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.importation.WarningImportException;
import com.pellero.objsync.services.importation.key.ImportKey;
import com.pellero.objsync.services.importation.processor.rule.GeneralInsertRule;
import com.pellero.objsync.services.importation.processor.rule.InsertRule;
import com.pellero.util.LoggerFactory;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Imports a set of association for a resource template
 */
public class ResourceTemplateAssociationSetProcessor extends AbstractImportProcessor
{
    private static final LoggerFactory.Logger log = LoggerFactory.getLogger(ResourceAssociationSetProcessor.class);

    public ResourceTemplateAssociationSetProcessor() {
    }

    /**
     * Looks up ResourceHome through serviceLocator and creates a new Resource bean on each call.
     * Any creation failure, checked or not, is rethrown as a RuntimeException, so callers never
     * receive null.
     */
    public EJBObject getBean()
    {
        ResourceHome home = (ResourceHome) serviceLocator.lookUpRemoteHome(ResourceHome.class);
        try
        {
            Resource resourceBean = home.create();
            return resourceBean;
        }
        catch (Exception e)
        {
            throw new RuntimeException("Error creating the Resource bean", e);
        }
    }

    public ImportKey[] executeInsert(ClientSession session, XngObject dataObject, EJBObject bean, int runId)
        throws WarningImportException 
    {
        Resource resourceBean = (Resource) bean;
        ResourceTemplateAssociationSet theSet = (ResourceTemplateAssociationSet)dataObject;
        long resourceTemplateId = theSet.getInstanceId();

        ResourceTemplateItem updateItem = new ResourceTemplateItem();
        // The long instance id is cast to int here and again for lock and unlock, so all three use
        // the same truncated value if the id exceeds the int range.
        updateItem.setRESOURCE_TPLT_INST_ID((int)resourceTemplateId);

        ResourceTemplateAssociationWrapper resourceAssociations[] = theSet.getResourceAssociations(); 
        // prepare them for a virgin insert
        InsertRule generalRule = GeneralInsertRule.getInstance();
        // Tracks whether the lock was actually acquired, so the finally block unlocks only what
        // was locked. If getLockBean or lockInNewTransaction throws, no unlock is attempted.
        boolean resourceLocked = false;
        Lock lockBean = null;
        try
        {
            // Every association goes through the shared general rule first. rowId is cleared
            // afterwards, so any row id left by the rule or carried from the source is discarded.
            // A null association array would throw here and be reported through the catch block.
            for (ResourceTemplateAssociationWrapper association : resourceAssociations) {
                generalRule.prepareForInsert(association, session);
                association.rowId = null;
            }

            // attach the associations to the template item used for the update
            updateItem.setAssociationInitializers(resourceAssociations);

            // lock the instance
            lockBean = getLockBean();
            // The same code 282 and int id are passed to unlockInCurrentTransaction in the finally
            // block; the two calls must stay in step.
            lockBean.lockInNewTransaction(session, 282, (int)resourceTemplateId);
            resourceLocked = true;

            if (log.isDebugEnabled())
                log.debug("Resource Instance : "+resourceTemplateId+" locked");

            // update items
            resourceBean.updateTemplate(session, updateItem);

            // all done
            return new ImportKey[] { ImportKey.NULL };
        }
        catch (Exception e)
        {
            // The unwrapped cause only supplies the message text. The exception chained into the
            // warning is still the original e.
            Throwable cause;
            // unwrap the remote exception to report the real cause
            if (e instanceof RemoteException && ((RemoteException)e).detail != null)
                cause = ((RemoteException)e).detail;
            else
                cause = e;

            long errorId = -281380485922770L;
            String errorMessage =
                ExceptionToolBox.getLocalizedErrorMessage(errorId,
                                                          new String[] { "Resource Template Associations on Resource",
                                                                         theSet.getName(), cause.getMessage() },
                                                          session.getLocale()
                                                          );
            WarningImportException exception = new WarningImportException(errorMessage, e, errorId);
            log.warn(errorMessage, exception);
            throw exception;
        }
        finally
        {
            if (resourceLocked)
                try
                {
                    // An unlock failure is logged and swallowed, so it neither replaces the
                    // warning being thrown nor discards the returned key.
                    lockBean.unlockInCurrentTransaction(session, 282, (int)resourceTemplateId);
                    if (log.isDebugEnabled())
                        log.debug("Resource Template Instance : "+resourceTemplateId+" unlocked");
                }
                catch (Exception e)
                {
                    log.error("Error unlocking the Resource Template : " + theSet.getName());
                }
        }
    }

    /**
     * Always false, whatever the data object, so this processor never reports an existing set.
     */
    public boolean exists(ClientSession session, XngObject dataXngObject)
    throws WarningImportException
    {
        return false;
    }
}
