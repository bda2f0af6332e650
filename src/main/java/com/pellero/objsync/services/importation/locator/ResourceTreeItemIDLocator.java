/*
 * Identifies a resource tree item by name. initialize stores NAME in fieldMap, getCacheKey builds
 * a key from the number 294 and that name, and getWhereClause filters the tree table on NAME. Both
 * readers depend on initialize having run first.
 */
package com.pellero.objsync.services.importation.locator;

import com.pellero.middle.transport.ResourceTreeItem;
import com.pellero.middle.transport.TransportObject;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.services.importation.GeneralIdentifierCacheKey;
import com.pellero.objsync.services.importation.IdentifierCacheKey;

/**
 * @see com.pellero.objsync.services.importation.locator.IDLocator
 */
final class ResourceTreeItemIDLocator extends AbstractIDLocator {

	/**
	 * Used both as the fieldMap key and as the column name in the where clause.
	 */
	private final String NAME = "NAME";

	/**
	 * @see com.pellero.objsync.services.importation.locator.AbstractIDLocator#getCacheKey()
	 */
	public IdentifierCacheKey getCacheKey() {
		String name = getName();
		GeneralIdentifierCacheKey key = 
			new GeneralIdentifierCacheKey(
				294, 
				"Advanced Modeling Object Group", 
				name);
		return key;
	}

	private String getName() {
		return (String) this.fieldMap.get(NAME);
	}

	/**
	 * @see com.pellero.objsync.services.importation.locator.AbstractIDLocator#getTableName()
	 */
	public String getTableName() {
		return ResourceTreeItem.table_name;
	}

	/**
	 * @see com.pellero.objsync.services.importation.locator.AbstractIDLocator#getWhereClause()
	 */
	public String getWhereClause() {
		// The name passes through fixSingleQuotes and is wrapped in quotes, giving for example
		// NAME='Core'.
		String fixedName = TransportObject.fixSingleQuotes(getName());
		return this.NAME + "='" + fixedName + "'";		
	}

	/**
	 * @see com.pellero.objsync.services.importation.locator.AbstractIDLocator#getIDColumn()
	 */
	public String getIDColumn() {
		// The first of ResourceTreeItem.keyNames serves as the id column.
		return ResourceTreeItem.keyNames[0];
	}

	/**
	 * @see com.pellero.objsync.services.importation.locator.AbstractIDLocator#initialize(XngObject)
	 */
	public void initialize(XngObject dataObject) throws LocatorException {
		ResourceTreeItem item = (ResourceTreeItem) dataObject;
		String name = item.getNAME();

		this.fieldMap.put(NAME, name);
	}
}
