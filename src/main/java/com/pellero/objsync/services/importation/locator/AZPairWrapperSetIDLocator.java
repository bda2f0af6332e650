/*
 * Builds the cache key for a port wiring set from the site and equipment names stored by
 * initialize. It offers no table lookup: the table, where-clause and id-column getters all throw
 * UnsupportedOperationException, so this locator can only be used through its cache key.
 */
package com.pellero.objsync.services.importation.locator;

import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.transport.AZPairWrapperSet;
import com.pellero.objsync.services.importation.GeneralIdentifierCacheKey;
import com.pellero.objsync.services.importation.IdentifierCacheKey;

public class AZPairWrapperSetIDLocator extends AbstractIDLocator {
    private static final String SITE_NAME = "SITE_NAME";
    private static final String EQUIP_NAME = "EQUIP_NAME";

    public IdentifierCacheKey getCacheKey() {
    	// For site "S1" and equipment "E1" the name is "Port Wiring Set for Equipment : S1|E1".
    	// Before initialize runs, both parts read as "null".
    	String cacheName = "Port Wiring Set for Equipment : " + fieldMap.get(SITE_NAME) + '|' + fieldMap.get(EQUIP_NAME);
    	IdentifierCacheKey key = new GeneralIdentifierCacheKey(323,
    			"Port Wiring",
    			cacheName);
	return key;
    }

    public String getTableName() {
	throw new UnsupportedOperationException("AZPairWrapperSetIDLocator.getTableName");
    }

    public String getWhereClause() {
	throw new UnsupportedOperationException("AZPairWrapperSetIDLocator.getWhereClause");
    }

    public String getIDColumn() {
	throw new UnsupportedOperationException("AZPairWrapperSetIDLocator.getIDColumn");
    }

    /**
     * Must run before getCacheKey, which reads only the two names put into fieldMap here.
     */
    public void initialize(XngObject dataObject) throws LocatorException {
    	AZPairWrapperSet wrapperSet = (AZPairWrapperSet) dataObject;
    	fieldMap.put(SITE_NAME, wrapperSet.getSiteName());
    	fieldMap.put(EQUIP_NAME, wrapperSet.getEquipName());
    }

}
