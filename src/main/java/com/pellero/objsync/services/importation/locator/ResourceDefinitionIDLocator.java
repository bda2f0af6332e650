/*
 * Identifies a resource definition row by its name alone. initialize stores the item's NAME in
 * fieldMap, and getCacheKey and getWhereClause both read it back through getName, so initialize
 * must run before either. The cache key pairs the fixed number 280 with the name, and the lookup
 * filters the definition table on NAME.
 */
package com.pellero.objsync.services.importation.locator;

import com.pellero.middle.transport.ResourceDefinitionItem;
import com.pellero.middle.transport.TransportObject;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.services.importation.GeneralIdentifierCacheKey;
import com.pellero.objsync.services.importation.IdentifierCacheKey;

/**
 * @see com.pellero.objsync.services.importation.locator.IDLocator
 */
final class ResourceDefinitionIDLocator extends AbstractIDLocator {

	/** Name Field */
	private static final String NAME = "NAME";

	public ResourceDefinitionIDLocator() {
		super();
	}
	
	/**
	 * @see com.pellero.objsync.services.importation.locator.AbstractIDLocator#getCacheKey()
	 */
	public IdentifierCacheKey getCacheKey() {
		GeneralIdentifierCacheKey key = 
			new GeneralIdentifierCacheKey(
				280, 
				"Advanced Modeling Object Definition", 
			 	getName());
		return key;
	}

	private String getName() {
		// Returns null until initialize has stored a name.
		return (String) this.fieldMap.get(NAME);
	}

	/**
	 * @see com.pellero.objsync.services.importation.locator.AbstractIDLocator#getTableName()
	 */
	public String getTableName() {
		return ResourceDefinitionItem.table_name;
	}

	/**
	 * @see com.pellero.objsync.services.importation.locator.AbstractIDLocator#getWhereClause()
	 */
	public String getWhereClause() {
		// The name passes through fixSingleQuotes before being wrapped in quotes, giving for
		// example NAME='Router'.
		String fixedName = TransportObject.fixSingleQuotes(getName());
		return NAME + "='" + fixedName + "'";		
	}

	/**
	 * @see com.pellero.objsync.services.importation.locator.AbstractIDLocator#getIDColumn()
	 */
	public String getIDColumn() {
		// The first of ResourceDefinitionItem.keyNames serves as the id column.
		return ResourceDefinitionItem.keyNames[0];
	}

	/**
	 * @see com.pellero.objsync.services.importation.locator.AbstractIDLocator#initialize(XngObject)
	 */
	public void initialize(XngObject dataObject) throws LocatorException {
		ResourceDefinitionItem defItem = (ResourceDefinitionItem) dataObject;
		String defName = defItem.getNAME();
	
		this.fieldMap.put(NAME, defName);
	}
	
	/**
	 * @see com.pellero.objsync.services.importation.locator.IDLocator#warnOnExists()
	 */
	public boolean warnOnExists() {
		// warnOnExists reports false for resource definitions.
		return false;
	}
}
