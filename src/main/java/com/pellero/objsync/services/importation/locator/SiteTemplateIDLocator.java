/*
 * Identifies a site template by name. initialize stores the template's name in fieldMap under
 * SITE_TEMPLATE_NAME, and getWhereClause and getCacheKey read it back through getName, so
 * initialize must come first. The cache key pairs the number 17 with that name.
 */
package com.pellero.objsync.services.importation.locator;

import com.pellero.middle.transport.SiteTemplateItem;
import com.pellero.middle.transport.TransportObject;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.services.importation.GeneralIdentifierCacheKey;
import com.pellero.objsync.services.importation.IdentifierCacheKey;

/**
 * @see com.pellero.objsync.services.importation.locator.IDLocator
 */
final class SiteTemplateIDLocator extends AbstractIDLocator {

	/** Name Field */
	private String nameField = "SITE_TEMPLATE_NAME";

	/**
	 * @see com.pellero.objsync.services.importation.locator.AbstractIDLocator#getTableName()
	 */
	public String getTableName() {
		return SiteTemplateItem.table_name;
	}

	/**
	 * @see com.pellero.objsync.services.importation.locator.AbstractIDLocator#getWhereClause()
	 */
	public String getWhereClause() {
		// Filters on the name column, with the value passed through fixSingleQuotes and quoted,
		// for example SITE_TEMPLATE_NAME='Hub'.
		String fixedName = TransportObject.fixSingleQuotes(getName());
		return this.nameField + "='" + fixedName + "'";		
	}

	private String getName() {
		String name = (String) this.fieldMap.get(this.nameField);
		return name;
	}

	/**
	 * @see com.pellero.objsync.services.importation.locator.AbstractIDLocator#initialize(XngObject)
	 */
	public void initialize(XngObject dataObject) {
		// The cast is unchecked, so another XngObject subtype raises ClassCastException; this
		// override declares no LocatorException.
		this.fieldMap.put(this.nameField, ((SiteTemplateItem) dataObject).getSITE_TEMPLATE_NAME());
	}

	/**
	 * @see com.pellero.objsync.services.importation.locator.AbstractIDLocator#getIDColumn()
	 */
	public String getIDColumn() {
		// The first of SiteTemplateItem.keyNames serves as the id column.
		return SiteTemplateItem.keyNames[0];
	}

	/**
	 * @see com.pellero.objsync.services.importation.locator.AbstractIDLocator#getCacheKey()
	 */
	public IdentifierCacheKey getCacheKey() {
		GeneralIdentifierCacheKey key = 
			new GeneralIdentifierCacheKey(
				17, 
				"Site Template", 
				getName());
		return key;
	}
	
	/**
	 * @see com.pellero.objsync.services.importation.locator.IDLocator#warnOnExists()
	 */
	public boolean warnOnExists() {
		// warnOnExists reports false for site templates.
		return false;
	}
}
