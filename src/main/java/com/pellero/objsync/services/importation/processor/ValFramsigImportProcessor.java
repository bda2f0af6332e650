/*
 * Deletes a framing-signature record during import by reading the FRAM_SIG and FRAMING values from
 * a NamePkXngKey and passing them to the bean's deleteValFramsig, with the bean cast to
 * EquipAdminBusiness. Failures of the cast or the delete are rethrown as a localized exception
 * whose message carries the data object converted to text.
 */
package com.pellero.objsync.services.importation.processor;

import com.pellero.middle.key.NamePkXngKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.session.EquipAdminBusiness;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.util.ObjSyncStringConverterLocator;

import javax.ejb.EJBObject;

public class ValFramsigImportProcessor extends MetaDataImportProcessor {

    @Override
    public void performDelete(ClientSession session, XngKey dataObjectKey, XngObject dataObject)
        throws Exception {
        NamePkXngKey nameKey = (NamePkXngKey) dataObjectKey;
        String framsig = nameKey.getPkValue("FRAM_SIG");
        String framingName = nameKey.getPkValue("FRAMING");
        // The key cast and the bean lookup sit outside the try, so their failures propagate
        // without the localized wrapping.
        EJBObject dataBean = getBean();
        try {
            EquipAdminBusiness admin = (EquipAdminBusiness) dataBean;
            admin.deleteValFramsig(session, framsig, framingName);
        } catch (Exception e) {
            throw ExceptionToolBox.createLocalizedException(e, -281380485922806L,
                    new Object[] { ObjSyncStringConverterLocator.locate().convert(dataObject) });
        }
    }
}
