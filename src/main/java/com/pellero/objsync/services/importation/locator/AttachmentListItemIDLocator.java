/*
 * Finds an attachment by name. initialize stores the name, which feeds the cache key (type 63) and
 * an ATTCH_NAME equality clause. The table and id column come from AttachmentInst.
 */
package com.pellero.objsync.services.importation.locator;

import com.pellero.middle.transport.AttachmentListItem;
import com.pellero.middle.transport.TransportObject;
import com.pellero.middle.transport.XngObject;
import com.pellero.middle.transport.generated.AttachmentInst;
import com.pellero.objsync.services.importation.GeneralIdentifierCacheKey;
import com.pellero.objsync.services.importation.IdentifierCacheKey;

final class AttachmentListItemIDLocator extends AbstractIDLocator {
    private static final String ATTCH_NAME = "ATTCH_NAME";

    public IdentifierCacheKey getCacheKey() {
	IdentifierCacheKey key = new GeneralIdentifierCacheKey(
		63,
		"Attachment",
		(String) fieldMap.get(ATTCH_NAME));
	return key;
    }

    public String getTableName() {
	return AttachmentInst.table_name;
    }

    public String getWhereClause() {
    // Calls toString on the stored name, so initialize must have stored a non-null name or this
    // throws NullPointerException.
    String fixedName = TransportObject.fixSingleQuotes(fieldMap.get(ATTCH_NAME).toString());
	return ATTCH_NAME + "='" + fixedName + "'";
    }

    /**
     * The first key column of AttachmentInst serves as the id column.
     */
    public String getIDColumn() {
	return AttachmentInst.keyNames[0];
    }

    /**
     * Must run before the other getters, which all read the name stored here.
     */
    public void initialize(XngObject dataObject) throws LocatorException {
	AttachmentListItem item = (AttachmentListItem) dataObject;
	fieldMap.put(ATTCH_NAME, item.getName());
    }
}
