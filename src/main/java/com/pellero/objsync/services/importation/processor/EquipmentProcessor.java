/*
 * Deletes an equipment item in two steps. The inherited business-object delete must succeed,
 * otherwise Validate.isTrue throws IllegalArgumentException. Only then is the equipment bean's
 * deleteDeletedItem called with the instance id taken from the key.
 */
package com.pellero.objsync.services.importation.processor;

import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.session.EquipmentBusiness;
import com.pellero.middle.transport.XngObject;

import org.apache.commons.lang.Validate;

public class EquipmentProcessor extends MetaDataImportProcessor
{
    @Override
    public void performDelete(ClientSession session, XngKey dataObjectKey, XngObject dataObject) throws Exception
    {
        boolean isDeleted = deleteUsingBusinessObjectInterface(session, dataObjectKey, dataObject);
        Validate.isTrue(isDeleted, "EquipmentItem could not be deleted using BusinessObjectInterface");
        // The key must be an XngInstanceKey, otherwise this cast throws ClassCastException.
        XngInstanceKey equipmentKey = (XngInstanceKey) dataObjectKey;
        EquipmentBusiness equipmentBean = (EquipmentBusiness) getBean();
        equipmentBean.deleteDeletedItem(session, equipmentKey.getInstId());
    }
}
