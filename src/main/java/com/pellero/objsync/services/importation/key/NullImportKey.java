/*
 * Null-object ImportKey, shared as ImportKey.NULL. Every getter returns null or 0, except
 * getXngKey, which returns XngKey.NULL so that callers get a key object rather than null.
 */
package com.pellero.objsync.services.importation.key;

import com.pellero.middle.key.XngKey;

public class NullImportKey implements ImportKey {

    private static final long serialVersionUID = 20090414L;

    @Override
    public Object getIdentifier() {
	return null;
    }

    @Override
    public int getObjectTypeId() {
	return 0;
    }

    @Override
    public String getObjectName() {
	return null;
    }

    @Override
    public XngKey getXngKey() {
	return XngKey.NULL;
    }

    @Override
    public String getObjectTypeName() {
        return null;
    }

}
