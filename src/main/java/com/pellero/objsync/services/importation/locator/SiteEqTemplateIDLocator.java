/*
 * Identifies a site-template-to-equipment-template mapping row in SITE_EQ_TEMPLATE by its two
 * template instance ids. initialize stores both ids in fieldMap as strings. getWhereClause matches
 * them unquoted as numbers, and getName joins them with "|" for the cache key, so initialize must
 * run first.
 */
package com.pellero.objsync.services.importation.locator;

import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.transport.SiteEqTemplateItem;
import com.pellero.objsync.services.importation.GeneralIdentifierCacheKey;
import com.pellero.objsync.services.importation.IdentifierCacheKey;

/**
 * @see com.pellero.objsync.services.importation.locator.IDLocator
 */
final class SiteEqTemplateIDLocator extends AbstractIDLocator {

	/** Identifying fields */
	private static final String SITE_TPLT_INST_ID = "SITE_TPLT_INST_ID";
	/**
	 * Each serves as both the fieldMap key and the column name.
	 */
	private static final String EQ_TPLT_INST_ID = "EQ_TPLT_INST_ID";

	/**
	 * @see com.pellero.objsync.services.importation.locator.AbstractIDLocator#getCacheKey()
	 */
	public IdentifierCacheKey getCacheKey() {
		GeneralIdentifierCacheKey key = 
			new GeneralIdentifierCacheKey(
				306, 
				"Site Template to Equipment Template Mapping", 
				getName());
		return key;
	}

	/**
	 * @see com.pellero.objsync.services.importation.locator.AbstractIDLocator#getTableName()
	 */
	public String getTableName() {
		return "SITE_EQ_TEMPLATE";
	}

	/**
	 * @see com.pellero.objsync.services.importation.locator.AbstractIDLocator#getWhereClause()
	 */
	public String getWhereClause() {
		StringBuffer buffer = new StringBuffer(100);

		// The values come from Integer.toString, so they are plain decimal text and go in
		// unquoted, for example SITE_TPLT_INST_ID=7 AND EQ_TPLT_INST_ID=12.
		buffer.append(SITE_TPLT_INST_ID).append("=").append(this.fieldMap.get(SITE_TPLT_INST_ID));
		buffer.append(" AND ").append(EQ_TPLT_INST_ID).append("=").append(this.fieldMap.get(EQ_TPLT_INST_ID));
		return buffer.toString();
	}

	/**
	 * @see com.pellero.objsync.services.importation.locator.AbstractIDLocator#getIDColumn()
	 */
	public String getIDColumn() {
		// The site template id column is the id reported for the mapping.
		return SITE_TPLT_INST_ID;
	}
	
	private String getName() {
		// Ids 7 and 12 give 7|12; string concatenation turns an absent value into the text null.
		String name = fieldMap.get(SITE_TPLT_INST_ID) + "|" + 
			fieldMap.get(EQ_TPLT_INST_ID);
		return name;
	}

	/**
	 * @see com.pellero.objsync.services.importation.locator.AbstractIDLocator#initialize(XngObject)
	 */
	public void initialize(XngObject dataObject) throws LocatorException {
		SiteEqTemplateItem mapping = (SiteEqTemplateItem) dataObject;

		fieldMap.put(SITE_TPLT_INST_ID, Integer.toString(mapping.getSITE_TPLT_INST_ID()));
		fieldMap.put(EQ_TPLT_INST_ID, Integer.toString(mapping.getEQ_TPLT_INST_ID()));
	}

}
