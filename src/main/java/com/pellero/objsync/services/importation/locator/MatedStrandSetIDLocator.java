/*
 * Supplies only a cache key for a set of mated strands, named after the cable of the set's first
 * mating. There is no database lookup: the table, where clause and ID column are all null.
 */
package com.pellero.objsync.services.importation.locator;

import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.transport.MatedStrandSet;
import com.pellero.objsync.services.importation.GeneralIdentifierCacheKey;
import com.pellero.objsync.services.importation.IdentifierCacheKey;

public class MatedStrandSetIDLocator extends AbstractIDLocator {

	private static final String CABLE_NAME = "CABLE_NAME";

	public IdentifierCacheKey getCacheKey() {
		GeneralIdentifierCacheKey key =
			new GeneralIdentifierCacheKey(18,
					"Mated Strands", "Mated Strands on Cable " + fieldMap.get(CABLE_NAME));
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
		MatedStrandSet set = (MatedStrandSet) dataObject;
		// Reads only the first mating, so getMatings must return a non-empty array.
		fieldMap.put(CABLE_NAME, set.getMatings()[0].getCableName());
	}

}
