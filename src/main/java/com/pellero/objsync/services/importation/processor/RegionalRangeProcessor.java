/*
 * Deletes a regional range during import. It locks the instance in the current transaction, then
 * uses the supplied RegRangeItem or reads one by id. It then deletes the item and its archive
 * entry, in that order.
 */
package com.pellero.objsync.services.importation.processor;

import com.pellero.ipexng.session.RegRange;
import com.pellero.ipexng.transport.RegRangeItem;
import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.XngObject;

public class RegionalRangeProcessor extends MetaDataImportProcessor {
    @Override
    public void performDelete(final ClientSession session, final XngKey dataObjectKey, XngObject dataObject) throws Exception {
        final int id = ((XngInstanceKey) dataObjectKey).getInstId();
        // The lock is taken in the caller's transaction before any read or delete.
        getLockBean().lockInCurrentTransaction(session, 218, id);
        RegRange regRangeEJB = (RegRange) getBean();
        RegRangeItem regRangeItem;
        if (dataObject !=null && dataObject instanceof RegRangeItem) {
            regRangeItem = (RegRangeItem) dataObject;
        }
        else  {
            // A null or non-RegRangeItem object leads to a fresh read by instance id.
            regRangeItem = regRangeEJB.getItem(session, id);
        }
        regRangeEJB.delete(session, new RegRangeItem[]{regRangeItem});
        regRangeEJB.deleteFromArchive(session, id);
    }

}
