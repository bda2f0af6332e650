/*
 * Import key for a single user defined attribute, identified by its IdPkXngKey instance id, with
 * the fixed type id 298.
 */
package com.pellero.objsync.services.importation.key;

import com.pellero.middle.key.IdPkXngKey;
import com.pellero.middle.key.XngKey;

public class UdaItemKey extends AbstractImportKey {

    public UdaItemKey() {
    }

    public UdaItemKey(XngKey key, String udaName) {
	super(key, "Uda Item", udaName);
    }

    @Override
    public Object getIdentifier() {
	return new Integer(((IdPkXngKey) xngKey).getInstId());
    }

    @Override
    public int getObjectTypeId() {
	return 298;
    }
}
