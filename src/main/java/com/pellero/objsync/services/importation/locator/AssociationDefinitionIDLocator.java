/*
 * Finds an association definition by name. initialize stores the name, which then feeds both the
 * cache key (type 251) and the where-clause against UDC_ASSOCIATION_DEF, with ASSOCIATION_DEF_ID
 * as the id column. Existing matches produce no warning.
 */
package com.pellero.objsync.services.importation.locator;

import com.pellero.middle.transport.TransportObject;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.services.importation.GeneralIdentifierCacheKey;
import com.pellero.objsync.services.importation.IdentifierCacheKey;
import com.pellero.udc.services.AssociationDefinitionVO;

final class AssociationDefinitionIDLocator extends AbstractIDLocator {
    private static final String ASSOC_DEF_NAME = "ASSOCIATION_DEF_NAME";

    public IdentifierCacheKey getCacheKey() {
	IdentifierCacheKey key = new GeneralIdentifierCacheKey(
		251,
		"Association Definition",
		getName());
	return key;
    }

    private String getName() {
	return (String)fieldMap.get(ASSOC_DEF_NAME);
    }

    public String getTableName() {
	return "UDC_ASSOCIATION_DEF";
    }

    public String getWhereClause() {
    // The name goes through fixSingleQuotes and is then quoted; for example, Foo gives
    // ASSOCIATION_DEF_NAME='Foo'.
    String fixedName = TransportObject.fixSingleQuotes(getName());
	return ASSOC_DEF_NAME + "='" + fixedName + "'";
    }

    public String getIDColumn() {
	return "ASSOCIATION_DEF_ID";
    }

    public void initialize(XngObject dataObject) throws LocatorException {
	fieldMap.put(ASSOC_DEF_NAME, ((AssociationDefinitionVO) dataObject).getName());
    }

    /**
     * Overrides the base default of true.
     */
    public boolean warnOnExists() {
    	return false;
    }
}
