/*
 * Deletes a customer in two steps. The inherited business-object delete must report success,
 * otherwise Validate.isTrue throws IllegalArgumentException and the second step never runs. After
 * that, the customer bean's deleteDeletedItem is called with the key's instance id.
 */
package com.pellero.objsync.services.importation.processor;

import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.session.CustomerBusiness;
import com.pellero.middle.transport.XngObject;

import org.apache.commons.lang.Validate;

public class CustomerProcessor extends MetaDataImportProcessor
{
    @Override
    public void performDelete(ClientSession session, XngKey dataObjectKey, XngObject dataObject) throws Exception
    {
        boolean isDeleted = deleteUsingBusinessObjectInterface(session, dataObjectKey, dataObject);
        Validate.isTrue(isDeleted, "Customer could not be deleted using BusinessObjectInterface");

        // The key must be an XngInstanceKey, because its instance id is what the bean call uses.
        XngInstanceKey customerKey = (XngInstanceKey) dataObjectKey;

        CustomerBusiness customerBean = (CustomerBusiness) getBean();
        customerBean.deleteDeletedItem(session, customerKey.getInstId());

    }
}
