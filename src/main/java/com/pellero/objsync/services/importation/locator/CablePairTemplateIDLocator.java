/*
 * Finds a cable pair or strand template by cable name plus member number. initialize stores both,
 * and they feed a cache key (type 19) named "cable|member" and a two-part where-clause on the
 * template table. Existing matches produce no warning.
 */
package com.pellero.objsync.services.importation.locator;

import com.pellero.middle.transport.CablePairTemplateItem;
import com.pellero.middle.transport.TransportObject;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.services.importation.GeneralIdentifierCacheKey;
import com.pellero.objsync.services.importation.IdentifierCacheKey;

public class CablePairTemplateIDLocator extends AbstractIDLocator {
    private static final String CABLE_NAME = "CABLE_NAME";
    private static final String CABLE_MEM_NBR = "CABLE_MEM_NBR";

    public IdentifierCacheKey getCacheKey() {
    	IdentifierCacheKey key = new GeneralIdentifierCacheKey(
				19,
				"Cable Pair/Strand Template",
				getName());
	return key;
    }

    public String getTableName() {
	return CablePairTemplateItem.table_name;
    }

    public String getWhereClause() {
    	// A null cable name throws NullPointerException here; only the name is passed through
    	// fixSingleQuotes.
    	String fixedName = TransportObject.fixSingleQuotes(fieldMap.get(CABLE_NAME).toString());
    	StringBuffer buffer = new StringBuffer(100);

    	// For cable C1 and member 5 this builds CABLE_NAME='C1' AND CABLE_MEM_NBR='5', so the
    	// member number is compared as quoted text.
    	buffer.append(CABLE_NAME).append("='").append(fixedName).append("'");
    	buffer.append(" AND ").append(CABLE_MEM_NBR).append("='");
    	buffer.append(fieldMap.get(CABLE_MEM_NBR)).append("'");
    	return buffer.toString();
    }

    public String getIDColumn() {
	return CablePairTemplateItem.keyNames[0];
    }

    /**
     * For C1 and 5 this gives "C1|5", the name used in the cache key.
     */
    private String getName() {
	StringBuffer buffer = new StringBuffer(100);
	buffer.append(fieldMap.get(CABLE_NAME))
	      .append('|').append(fieldMap.get(CABLE_MEM_NBR));
	return buffer.toString();
    }

    public void initialize(XngObject dataObject) throws LocatorException {
	CablePairTemplateItem pairItem = (CablePairTemplateItem) dataObject;
	fieldMap.put(CABLE_NAME, pairItem.getCABLE_NAME());
	// Stores the member number boxed, so equal numbers give equal maps and therefore equal
	// locators.
	fieldMap.put(CABLE_MEM_NBR, new Integer(pairItem.getCABLE_MEM_NBR()));
    }

    public boolean warnOnExists() {
    	return false;
    }
}
