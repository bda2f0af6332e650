/*
 * Import key identified by the instance id of an IdPkXngKey, whose type id is supplied separately
 * through setObjectTypeId instead of being read from the key.
 */
package com.pellero.objsync.services.importation.key;

import com.pellero.middle.key.IdPkXngKey;
import com.pellero.middle.key.XngKey;

public class IdValidationImportKey extends AbstractImportKey {
    /**
     * Stays -1 until setObjectTypeId is called, since no constructor sets it.
     */
    private int objectTypeId = -1;

    /**
     * Empty constructor provided for serialization purposes--instances created
     * using empty constructor must have initialize() called
     */
    public IdValidationImportKey() {
    }

    public IdValidationImportKey(XngKey xngKey, String objectTypeName, String name) {
        super(xngKey, objectTypeName, name);
    }

    @Override
    public Object getIdentifier() {
        return ((IdPkXngKey) xngKey).getInstId();
    }

    @Override
    public int getObjectTypeId() {
        return objectTypeId;
    }

    public void setObjectTypeId(int i) {
        objectTypeId = i;
    }

    /**
     * Forwards its arguments by position, so the second becomes the type name and the third the
     * object name, whatever the parameter names here say.
     */
    @Override
    public void initialize(XngKey xngKey, String name, String type) {
        super.initialize(xngKey, name, type);
    }

}
