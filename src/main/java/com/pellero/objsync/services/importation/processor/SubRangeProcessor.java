/*
 * Deletes a subrange. It first takes a write lock on the subrange in the current transaction, then
 * deletes it through the SubRange bean, and finally removes it from the archive by id.
 */
package com.pellero.objsync.services.importation.processor;

import com.pellero.ipexng.session.SubRange;
import com.pellero.ipexng.transport.SubRangeItem;
import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.XngObject;

/**
 * Processor for subranges
 *
 */
public class SubRangeProcessor extends MetaDataImportProcessor {

    @Override
    public void performDelete(ClientSession session, XngKey dataObjectKey, XngObject dataObject) throws Exception {

        // The key must be an XngInstanceKey. Its id is used for the lock, the reload below and the
        // archive removal.
        int id = ((XngInstanceKey)dataObjectKey).getInstId();

        // puts a write lock on the subrange
        getLockBean().lockInCurrentTransaction(session, 219, id);

        SubRange subRangeEJB = (SubRange) getBean();
        SubRangeItem subRangeItem = null;

        // A supplied SubRangeItem is deleted as given. Otherwise, including when the object is
        // null, the item is reloaded by id.
        if (dataObject != null && dataObject instanceof SubRangeItem) {
            subRangeItem = (SubRangeItem) dataObject;
        } else {
            subRangeItem = subRangeEJB.getItem(session, id);
        }

        // Execute delete
        subRangeEJB.delete(session, new SubRangeItem[] {subRangeItem});
        
        // Removes the subrange from the archive
        subRangeEJB.deleteFromArchive(session, id);
    }
}
