/*
 * Finds a cable template by its name alone. initialize stores the name, which feeds the cache key
 * (type 3) and a CABLE_NAME equality clause on the template table. The first key column is the id
 * column, and existing matches produce no warning.
 */
package com.pellero.objsync.services.importation.locator;

import com.pellero.middle.transport.CableTemplateInstItem;
import com.pellero.middle.transport.TransportObject;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.services.importation.GeneralIdentifierCacheKey;
import com.pellero.objsync.services.importation.IdentifierCacheKey;

final class CableTemplateIDLocator extends AbstractIDLocator {
    private static final String CABLE_NAME = "CABLE_NAME";

    public IdentifierCacheKey getCacheKey() {
    IdentifierCacheKey key = new GeneralIdentifierCacheKey(
                3,
                "Cable Template",
                (String) fieldMap.get(CABLE_NAME));
	return key;
    }

    public String getTableName() {
        return CableTemplateInstItem.table_name;
    }

    public String getWhereClause() {
        // initialize must have stored a non-null name, since toString is called on it before
        // quoting.
        String fixedName = TransportObject.fixSingleQuotes(fieldMap.get(CABLE_NAME).toString());
        return CABLE_NAME + "='" + fixedName + "'";
    }

    public String getIDColumn() {
        return CableTemplateInstItem.keyNames[0];
    }

    public void initialize(XngObject dataObject) throws LocatorException {
        CableTemplateInstItem cableItem = (CableTemplateInstItem) dataObject;
        fieldMap.put(CABLE_NAME, cableItem.getCABLE_NAME());
    }

    /**
     * Overrides the base default of true.
     */
    public boolean warnOnExists() {
        return false;
    }
}
