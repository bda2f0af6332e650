/*
 * Base for ID pre-dependencies whose target is a ListItem: once the referenced id is resolved, it
 * is written into that item's inst id, and subclasses supply the lookup.
 */
package com.pellero.objsync.services.importation.dependency;

import com.pellero.middle.transport.ListItem;
import com.pellero.objsync.data.importation.ImportObject;

abstract class ListItemDependency extends AbstractPreDependency {

    public ListItemDependency() {
        super(DependencyType.ID);
    }

    public void setValueOnDataObject(ImportObject dataObject, int instId) throws DependencyException {
        ListItem listItem = (ListItem)dataObject.getDataObject();
        listItem.setInstId(instId);
    }

}
