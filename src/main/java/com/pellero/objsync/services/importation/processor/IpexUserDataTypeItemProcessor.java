package com.pellero.objsync.services.importation.processor;

import com.pellero.ipexng.session.IPexAdmin;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.UserDataTypeItem;
import com.pellero.middle.transport.XngObject;

public class IpexUserDataTypeItemProcessor extends MetaDataImportProcessor {

    /**
     * Delete the given object, using the provided session.
     *
     * @param session an import session
     * @param dataObjectKey the XngKey of the data object
     * @param dataObject an instance of the token object. May be required depending on the implementation.
     * @throws Exception
     */
    public void performDelete(ClientSession session, XngKey dataObjectKey, XngObject dataObject) throws Exception {
        // Deletes by the item's own instance id. The key argument is ignored, and dataObject must
        // be a UserDataTypeItem.
        UserDataTypeItem item = (UserDataTypeItem) dataObject;
        IPexAdmin bean = (IPexAdmin)getBean();
        bean.deleteUserDatatype(session, item.getInstId());
    }
}
