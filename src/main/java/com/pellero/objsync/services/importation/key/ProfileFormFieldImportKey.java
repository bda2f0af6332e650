/*
 * Import key for a profile form field, identified by three values of a CompoundIdKey and typed by
 * that key's own object type id.
 */
package com.pellero.objsync.services.importation.key;

import com.pellero.middle.key.CompoundIdKey;
import com.pellero.middle.key.XngKey;

public class ProfileFormFieldImportKey extends AbstractImportKey {

    public ProfileFormFieldImportKey(XngKey xngKey, String objectTypeName,
	    String name) {
	super(xngKey, objectTypeName, name);
    }

    @Override
    public Object getIdentifier() {
	CompoundIdKey compoundKey = (CompoundIdKey) xngKey;
	// Values are ordered field instance id, locale, profile instance id. Each call builds a new
	// array, and arrays compare by identity, so callers must compare the contents.
	return new Object[] {
	        compoundKey.getKeyValue("FIELD_INST_ID"),
	        compoundKey.getKeyValue("LOCALE"),
		compoundKey.getKeyValue("PROFILE_INST_ID") };
    }

    @Override
    public int getObjectTypeId() {
	return ((CompoundIdKey) xngKey).getObjectTypeId();
    }

}
