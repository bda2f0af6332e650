/*
 * Import key for a UDC instance: the identifier is the instance id and the type id both come from
 * the wrapped XngInstanceKey.
 */
package com.pellero.objsync.services.importation.key;

import com.pellero.middle.key.XngInstanceKey;

public class InstanceImportKey extends AbstractImportKey {
    public InstanceImportKey() {
    }

    /**
     * Accepting only an XngInstanceKey here is what keeps the casts in both getters valid.
     */
    public InstanceImportKey(XngInstanceKey xngKey, String typeName, String name) {
        super(xngKey, typeName, name);
    }

    @Override
    public Object getIdentifier() {
        return new Integer(((XngInstanceKey) xngKey).getInstId());
    }

    @Override
    public int getObjectTypeId() {
        return ((XngInstanceKey) xngKey).getObjectTypeId();
    }
}
