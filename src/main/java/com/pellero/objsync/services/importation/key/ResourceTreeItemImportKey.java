/*
 * Import key for an advanced modeling object group. Its identifier is the instance id of an
 * IdPkXngKey, and getObjectTypeId always returns the fixed value 294.
 */
package com.pellero.objsync.services.importation.key;

import com.pellero.middle.key.IdPkXngKey;
import com.pellero.middle.key.XngKey;

public class ResourceTreeItemImportKey extends AbstractImportKey {
    public ResourceTreeItemImportKey() {
    }
    
    public ResourceTreeItemImportKey(XngKey xngKey, String name) {
        super(xngKey, "Advanced Modeling Object Group", name);
    }

    @Override
    public Object getIdentifier() {
        // Throws ClassCastException if the key is not an IdPkXngKey.
        int instId = ((IdPkXngKey) xngKey).getInstId();
	return new Integer(instId);
    }

    @Override
    public int getObjectTypeId() {
	return 294;
    }

}
