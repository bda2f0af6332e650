/*
 * Deletes administrative company records during import by copying the instance id from the given
 * key into the ValAdminCompany object and then running the inherited MetaDataImportProcessor
 * delete. Any failure, including a key that is not an InstIdKey, is rethrown as a localized
 * exception whose message carries the object converted to text.
 */
package com.pellero.objsync.services.importation.processor;

import com.pellero.middle.key.InstIdKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.XngObject;
import com.pellero.middle.transport.generated.ValAdminCompany;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.util.ObjSyncStringConverterLocator;

public class ValAdminCompanyProcessor extends MetaDataImportProcessor {
    @Override
    public void performDelete(ClientSession session, XngKey dataObjectKey, XngObject dataObject)
        throws Exception {
        try {
            InstIdKey idKey = (InstIdKey) dataObjectKey;
            int key = idKey.getInstId();
            // Objects of other types are passed on to the inherited delete without the id being
            // set.
            if (dataObject instanceof ValAdminCompany) {
                ((ValAdminCompany) dataObject).setADM_CO_INST_ID(key);
            }
            super.performDelete(session, dataObjectKey, dataObject);
        } catch (Exception e) {
            throw ExceptionToolBox.createLocalizedException(e, -281380485922806L,
                    new Object[] { ObjSyncStringConverterLocator.locate().convert(dataObject) });
        }

    }
}
