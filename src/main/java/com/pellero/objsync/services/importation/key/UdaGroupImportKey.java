/*
 * Import key for a user defined attribute group, identified by the IdPkXngKey instance id, with
 * the fixed type id 283.
 */
package com.pellero.objsync.services.importation.key;

import com.pellero.middle.key.IdPkXngKey;
import com.pellero.middle.key.XngKey;

public class UdaGroupImportKey extends AbstractImportKey {
    public UdaGroupImportKey() {
    }

    public UdaGroupImportKey(XngKey key, String groupName, String classCategory) {
	// Joins group and class category with '|'; for example, "Grp" and "Cat" give "Grp|Cat".
	super(key, "User Defined Attribute Group", groupName + '|' + classCategory);
    }

    @Override
    public Object getIdentifier() {
	return new Integer(((IdPkXngKey) xngKey).getInstId());
    }

    @Override
    public int getObjectTypeId() {
	return 283;
    }
}
