/*
 * Import key whose identifier is the compound key object itself, not a number taken out of it, and
 * whose type id is read from that key as a TypedXngKey.
 */
package com.pellero.objsync.services.importation.key;

import com.pellero.middle.key.CompoundIdKey;
import com.pellero.middle.key.TypedXngKey;

public class CompoundIdImportKey extends AbstractImportKey {
    private static final long serialVersionUID = 20090501L;


    /**
     * Only a CompoundIdKey is accepted here, so getIdentifier always returns that kind of key.
     */
    public CompoundIdImportKey(CompoundIdKey xngKey, String objectTypeName,
	    String name) {
	super(xngKey, objectTypeName, name);
    }

    @Override
    public Object getIdentifier() {
	return getXngKey();
    }

    @Override
    public int getObjectTypeId() {
	return ((TypedXngKey) getXngKey()).getObjectTypeId();
    }

}
