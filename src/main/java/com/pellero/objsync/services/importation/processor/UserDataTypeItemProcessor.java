/*
 * Deletes user data types during import by casting the given object to UserDataTypeItem and
 * passing its instance id to the Administration bean's deleteUserDatatype; all other import
 * behaviour comes from MetaDataImportProcessor.
 */
package com.pellero.objsync.services.importation.processor;

import com.pellero.middle.key.XngKey;
import com.pellero.middle.session.Administration;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.UserDataTypeItem;
import com.pellero.middle.transport.XngObject;

/**
 * Data specific implemenation.
 */
public class UserDataTypeItemProcessor extends MetaDataImportProcessor {

    public UserDataTypeItemProcessor() {
    }

    @Override
    public void performDelete(ClientSession session, XngKey dataObjectKey, XngObject dataObject)
        throws Exception {
        // The id comes from the data object, not from the key, so the object must be a
        // UserDataTypeItem.
        UserDataTypeItem item = (UserDataTypeItem) dataObject;
        ((Administration) getBean()).deleteUserDatatype(session, item.getInstId());
    }
}
