/*
 * Identifies a customer by its CUSTOMER_ID. All dependency collection is inherited from
 * AbstractDependencyHandler.
 */
package com.pellero.objsync.services.importation.dependency;

import com.pellero.middle.transport.CustomerItem;
import com.pellero.objsync.data.importation.ImportObject;

public class CustomerDependencyHandler extends AbstractDependencyHandler {

    @Override
    protected String getName(ImportObject object) {

        CustomerItem item = (CustomerItem) object.getDataObject();
        return item.getCUSTOMER_ID();
    }
}
