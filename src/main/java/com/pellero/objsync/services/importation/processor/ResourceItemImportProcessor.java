/*
 * Deletes a resource instance during import. It locks the resource, deletes it with the status
 * text "Cancelled", then removes its archive entry only when the deleted item can be read back.
 */
package com.pellero.objsync.services.importation.processor;

import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.session.ResourceBusiness;
import com.pellero.middle.transport.ResourceItem;
import com.pellero.middle.transport.XngObject;

public class ResourceItemImportProcessor extends MetaDataImportProcessor {
    @Override
    public void performDelete(final ClientSession session, final XngKey dataObjectKey, XngObject dataObject) throws Exception {
        final int id = ((XngInstanceKey) dataObjectKey).getInstId();
        final ResourceBusiness resource = (ResourceBusiness) getBean();
        // Uses the same lock code 280 as the resource lock in ResourceAssociationSetProcessor.
        getLockBean().lockInCurrentTransaction(session, 280, id);
        resource.delete(session, id, "Cancelled");

        ResourceItem delItem = resource.getDeletedItem(session, id);
        // A null deleted item means there is no archive entry to remove, so deleteFromArchive is
        // skipped.
        if (delItem != null) {
            resource.deleteFromArchive(session, id);
        }
    }
}
