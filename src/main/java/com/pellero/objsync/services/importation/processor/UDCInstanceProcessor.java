/*
 * Deletes a UDC instance in two steps. It first runs the inherited metadata delete, then calls
 * deleteDeletedInstance on the UDC business bean with a key built from the object type id and the
 * instance id.
 */
package com.pellero.objsync.services.importation.processor;

import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.XngObject;
import com.pellero.udc.services.UDCDefinitionKey;
import com.pellero.udc.services.UDCInstanceKey;
import com.pellero.udc.services.ejb.UDCInstanceBusiness;

/**
 * UDC Instance Importation Processor
 * 
 */
public class UDCInstanceProcessor extends MetaDataImportProcessor {

    @Override
    public void performDelete(ClientSession session, XngKey dataObjectKey, XngObject dataObject) throws Exception {
        
        // The base delete runs first. If it throws, deleteDeletedInstance is never reached.
        super.performDelete(session, dataObjectKey, dataObject);
        
        XngInstanceKey key = (XngInstanceKey) dataObjectKey;
        // The definition key is taken from the object type id of the instance key and paired with
        // that key's instance id.
        UDCInstanceKey udcKey = new UDCInstanceKey(new UDCDefinitionKey(key.getObjectTypeId()), key.getInstId());
        
        UDCInstanceBusiness udcBean = (UDCInstanceBusiness)getBean();  
        udcBean.deleteDeletedInstance(udcKey, session);
    }
}
