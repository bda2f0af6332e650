/*
 * Identifies a customer-to-site mapping by the site's readable id and the customer id, joining
 * CUSTOMER_SITE (alias CS) to SITE_INST (alias S). initialize stores both values in fieldMap for
 * getWhereClause and also builds the cache-key name from them, so the key and the query both
 * depend on it running first. The id column is the mapping's site instance id.
 */
package com.pellero.objsync.services.importation.locator;

import com.pellero.middle.transport.TransportObject;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.transport.SiteCustomerMapping;
import com.pellero.objsync.services.importation.GeneralIdentifierCacheKey;
import com.pellero.objsync.services.importation.IdentifierCacheKey;

import java.text.MessageFormat;

/**
 * @see com.pellero.objsync.services.importation.locator.IDLocator
 */
public class SiteCustomerMappingIDLocator extends AbstractIDLocator {

	/** Where Clause. */
	private static final String WHERE = 
		"CS.SITE_INST_ID = S.SITE_INST_ID AND S.SITE_HUM_ID=''{0}'' AND CS.CUSTOMER_ID=''{1}''";

	/** Identifying Fields. */
	private static final String SITE_HUM_ID = "SITE_HUM_ID";
	private static final String CUSTOMER_ID = "CUSTOMER_ID";

	/**
	 * Cache-key name made of site name and customer id joined by "|", for example Dallas01|C100;
	 * it is built once in initialize, not from fieldMap.
	 */
	private String name;
	/**
	 * @see com.pellero.objsync.services.importation.locator.AbstractIDLocator#getCacheKey()
	 */
	public IdentifierCacheKey getCacheKey() {
		GeneralIdentifierCacheKey key = 
			new GeneralIdentifierCacheKey(
				322, 
				"Customer-Site Mapping", 
				name);
		return key;
	}

	/**
	 * @see com.pellero.objsync.services.importation.locator.AbstractIDLocator#getTableName()
	 */
	public String getTableName() {
		return "CUSTOMER_SITE CS, SITE_INST S";
	}

	/**
	 * @see com.pellero.objsync.services.importation.locator.AbstractIDLocator#getWhereClause()
	 */
	public String getWhereClause() {
		// toString throws NullPointerException when a value is missing from the map, so both
		// fields must be set.
		String fixedSiteName = 
			TransportObject.fixSingleQuotes(fieldMap.get(SITE_HUM_ID).toString());
		String fixedCustomerName = 
			TransportObject.fixSingleQuotes(fieldMap.get(CUSTOMER_ID).toString());
		// Doubled single quotes in the pattern become literal quotes around both values:
		// S.SITE_HUM_ID='Dallas01' AND CS.CUSTOMER_ID='C100'.
		String where = MessageFormat.format(WHERE, 
			new Object[] { fixedSiteName, fixedCustomerName });

		return where;
	}

	/**
	 * @see com.pellero.objsync.services.importation.locator.AbstractIDLocator#getIDColumn()
	 */
	public String getIDColumn() {
		return "CS.SITE_INST_ID";
	}
	
	/**
	 * @see com.pellero.objsync.services.importation.locator.AbstractIDLocator#getIdField()
	 */
	public String getIdField() {
		// The id field is the bare column name, without the CS. alias that getIDColumn carries.
		return "SITE_INST_ID"; 
	}	
	
	/**
	 * @see com.pellero.objsync.services.importation.locator.AbstractIDLocator#initialize(XngObject)
	 */
	public void initialize(XngObject dataObject) throws LocatorException {
		SiteCustomerMapping mapping = (SiteCustomerMapping) dataObject;

		fieldMap.put(SITE_HUM_ID, mapping.getSiteName());
		fieldMap.put(CUSTOMER_ID, mapping.getCUSTOMER_ID());

		// Built from the raw values, not the quote-fixed ones used in the where clause.
		name = mapping.getSiteName() + "|" + mapping.getCUSTOMER_ID();
	}

}
