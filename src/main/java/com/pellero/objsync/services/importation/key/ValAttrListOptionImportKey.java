/*
 * Import key for a pick-list option of a user defined attribute. It is identified by two
 * name-based primary key values rather than a numeric id, and its type id is fixed at 299.
 */
package com.pellero.objsync.services.importation.key;

import com.pellero.middle.key.NamePkXngKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.generated.ValAttrListOption;

public class ValAttrListOptionImportKey extends AbstractImportKey {

    public ValAttrListOptionImportKey() {
    }

    public ValAttrListOptionImportKey(XngKey xngKey, String name) {
        super(xngKey, "User Defined Attribute PickList", name);
    }

    @Override
    public Object getIdentifier() {
	NamePkXngKey key = (NamePkXngKey) xngKey;
	// Takes the two values in the order of ValAttrListOption.keyNames; a new array is built on
	// each call.
	return new String[] {
	        key.getPkValue(ValAttrListOption.keyNames[0]),
		key.getPkValue(ValAttrListOption.keyNames[1]) };
    }

    @Override
    public int getObjectTypeId() {
	return 299;
    }

}
