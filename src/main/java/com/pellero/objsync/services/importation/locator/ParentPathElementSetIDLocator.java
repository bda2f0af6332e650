/*
 * Supplies only a cache key for a parent path element set, named after the set. There is no
 * database lookup: the table, where clause and ID column are all null.
 */
package com.pellero.objsync.services.importation.locator;

import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.transport.ParentPathElementSet;
import com.pellero.objsync.services.importation.GeneralIdentifierCacheKey;
import com.pellero.objsync.services.importation.IdentifierCacheKey;

public class ParentPathElementSetIDLocator extends AbstractIDLocator {

	private String theSetName;

	public IdentifierCacheKey getCacheKey() {
		// Object type 209. The name is null until initialize copies it from the set.
		IdentifierCacheKey key =
			new GeneralIdentifierCacheKey(209, "Parent Path Element Set",
				theSetName);
		return key;
	}

	public String getTableName() {
		return null;
	}

	public String getWhereClause() {
		return null;
	}

	public String getIDColumn() {
		return null;
	}

	public void initialize(XngObject dataObject) throws LocatorException {
		ParentPathElementSet set = (ParentPathElementSet) dataObject;
		theSetName = set.getName();
	}
}
