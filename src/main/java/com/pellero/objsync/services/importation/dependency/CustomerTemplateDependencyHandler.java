/*
 * Handles customer templates, naming each one by its template name and leaving all dependency
 * collection to AbstractDependencyHandler.
 */
package com.pellero.objsync.services.importation.dependency;

import com.pellero.middle.transport.CustTpltItem;
import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.util.LoggerFactory;

public class CustomerTemplateDependencyHandler extends AbstractDependencyHandler {
    private final static LoggerFactory.Logger log = LoggerFactory.getLogger(CustomerTemplateDependencyHandler.class);

    @Override
    protected String getName(ImportObject object) {
        // The data object must be a CustTpltItem, otherwise the cast throws ClassCastException.
        CustTpltItem item = (CustTpltItem) object.getDataObject();
        return item.getCUSTOMER_TEMPLATE_NAME();
    }
}
