package com.pellero.objsync.services.importation.key;

import com.pellero.middle.key.IdPkXngKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.generated.DomainInst;

public class DomainImportKey extends AbstractImportKey {
    private static final long serialVersionUID = 20090527L;

    /**
     * Builds the key from a domain record: its own XngKey, the fixed type name "Domain Item" and
     * its DOMAIN_NAME as the object name.
     */
    public DomainImportKey(DomainInst domain) {
	super(domain.getXngKey(), "Domain Item", domain.getDOMAIN_NAME());
    }

    public DomainImportKey(XngKey xngKey, String objectTypeName, String name) {
	super(xngKey, objectTypeName, name);
    }

    /**
     * Requires an IdPkXngKey; the instance id is returned boxed as the Object identifier.
     */
    @Override
    public Object getIdentifier() {
	return ((IdPkXngKey) xngKey).getInstId();
    }

    /**
     * Fixed type id for every domain key, whatever key it wraps.
     */
    @Override
    public int getObjectTypeId() {
	return 284;
    }

}
