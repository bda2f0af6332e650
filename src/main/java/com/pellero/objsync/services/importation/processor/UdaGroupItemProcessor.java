/*
 * Deletes a UDA group by its group name through the Administration bean.
 */
package com.pellero.objsync.services.importation.processor;

import com.pellero.middle.key.XngKey;
import com.pellero.middle.session.Administration;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.UdaGroupItem;
import com.pellero.middle.transport.XngObject;

/**
 * UDA group Processor
 * 
 */
public class UdaGroupItemProcessor extends MetaDataImportProcessor {

    @Override
    public void performDelete(ClientSession session, XngKey dataObjectKey, XngObject dataObject) throws Exception {

        // The key is not used. dataObject must be a non-null UdaGroupItem, since the group name is
        // read from it, and a null fails here.
        UdaGroupItem group = (UdaGroupItem) dataObject;
        final Administration administrationBean = (Administration) getBean();
        administrationBean.deleteUdaGroup(session, group.getGROUP_NAME());
    }
}
