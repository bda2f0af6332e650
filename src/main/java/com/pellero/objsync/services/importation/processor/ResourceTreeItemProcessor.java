/*
 * Inserts resource tree items through the remote Resource bean. executeInsert wraps the work in an
 * anonymous AbstractImportProcessorCommand and hands it to ImportProcessorToolBox.doImportWork.
 * The command first clears the item's instance id, and its parent id when that is zero, then calls
 * addTreeItem. It writes the returned id back onto the item and builds a ResourceTreeItemImportKey
 * from the item's key and name. Bean failures are reported as a WarningImportException with a
 * localized message.
 */
package com.pellero.objsync.services.importation.processor;

import com.pellero.middle.session.ClientSession;
import com.pellero.middle.session.Resource;
import com.pellero.middle.session.ResourceHome;
import com.pellero.middle.transport.ResourceTreeItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.importation.WarningImportException;
import com.pellero.objsync.services.importation.key.ImportKey;
import com.pellero.objsync.services.importation.key.ResourceTreeItemImportKey;
import com.pellero.util.LoggerFactory;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBObject;

public class ResourceTreeItemProcessor extends AbstractImportProcessor
{

    private static final LoggerFactory.Logger log = LoggerFactory.getLogger(ResourceTreeItemProcessor.class);

    public ResourceTreeItemProcessor() {
    }

    /**
     * Creates a new Resource bean per call. CreateException and RemoteException are logged and
     * rethrown unchecked, so callers never receive null.
     */
    public EJBObject getBean() {
        ResourceHome home = (ResourceHome) serviceLocator.lookUpRemoteHome(ResourceHome.class);
        try {
            Resource bean = home.create();
            return bean;
        } catch (CreateException e) {
            log.error("Error getting the ResourceBean", e);
            throw new RuntimeException(e);
        } catch (RemoteException e) {
            log.error("Error getting the ResourceBean", e);
            throw new RuntimeException(e);
        }
    }
    
    public ImportKey[] executeInsert(ClientSession session, XngObject dataObject, EJBObject bean, int runId)
            throws WarningImportException {
        AbstractImportProcessorCommand command = new AbstractImportProcessorCommand() {
            public ImportKey importObject(ClientSession session, XngObject object, EJBObject bean) throws WarningImportException {
                // Runs before the cast and the bean call, so the item is already reset before
                // addTreeItem sees it.
                prepareForInsert(session, object);
                Resource resourceBean = (Resource) bean;
                ResourceTreeItem treeItem = (ResourceTreeItem) object;
                try {
                    // The id assigned by the bean is written back before getXngKey is called, so
                    // the returned key carries the new id rather than the cleared 0.
                    int instId = resourceBean.addTreeItem(session, treeItem);
                    treeItem.setRESOURCE_TREE_INST_ID(instId);
                    ImportKey key = new ResourceTreeItemImportKey(treeItem.getXngKey(), treeItem.getNAME());
                    return key;
                } catch (Exception e) {
                    long errorId = -281380485922770L;
                    String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId,
                                    new String[] { "Advanced Modeling Object Group", treeItem.getNAME(), e.getMessage() }, session.getLocale());
                    WarningImportException exception = new WarningImportException(errorMessage, e, errorId);
                    ResourceTreeItemProcessor.log.warn(errorMessage, exception);
                    throw exception;
                }
            }

            // Zeroes the instance id and clears its dirty flag, so the source id is not sent with
            // the insert. A parent id of 0 also has its dirty flag cleared, while a non-zero
            // parent id stays marked as changed.
            protected void prepareForInsert(ClientSession session, XngObject dataObject) throws WarningImportException {
                super.prepareForInsert(session, dataObject);
                ResourceTreeItem item = (ResourceTreeItem) dataObject;
                item.setRESOURCE_TREE_INST_ID(0);
                item.dirtyRESOURCE_TREE_INST_ID = false;
                int parent_id = item.getPARENT_ID();
                if (parent_id == 0) {
                    item.dirtyPARENT_ID = false;
                }
            }
        };
        ImportKey key = ImportProcessorToolBox.doImportWork(command, session, dataObject, bean);
        // The single key produced through the command is returned as a one-element array.
        return new ImportKey[] { key };
    }
}
