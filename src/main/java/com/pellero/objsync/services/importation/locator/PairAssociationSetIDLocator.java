/*
 * Supplies only a cache key for the pair associations on one cable, named after the set's cable
 * name. There is no database lookup: the table, where clause and ID column are all null.
 */
package com.pellero.objsync.services.importation.locator;

import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.transport.PairAssociationSet;
import com.pellero.objsync.services.importation.GeneralIdentifierCacheKey;
import com.pellero.objsync.services.importation.IdentifierCacheKey;

public class PairAssociationSetIDLocator extends AbstractIDLocator {

	private static final String CABLE_NAME = "CABLE_NAME";

	public IdentifierCacheKey getCacheKey() {
		GeneralIdentifierCacheKey key =
			new GeneralIdentifierCacheKey(18,
					"Cable Pair Associations",
				"Pair Associations on Cable " + fieldMap.get(CABLE_NAME));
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
		PairAssociationSet set = (PairAssociationSet) dataObject;
		// The key text shows "null" if the set has no cable name, since string concatenation
		// prints null.
		fieldMap.put(CABLE_NAME, set.getCableName());
	}

}
