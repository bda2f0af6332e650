/*
 * Builds only a cache key for a resource template association set, using the set's name. The
 * table, where clause and id column are all null, so this locator supplies no lookup query of its
 * own. initialize must run first, since the name stays null until it does.
 */
package com.pellero.objsync.services.importation.locator;

import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.transport.ResourceTemplateAssociationSet;
import com.pellero.objsync.services.importation.GeneralIdentifierCacheKey;
import com.pellero.objsync.services.importation.IdentifierCacheKey;

/**
 * Builds the cache key of a Resource Template Association Set from its name.
 *  
 * @see com.pellero.objsync.services.importation.locator.IDLocator
 */
public class ResourceTemplateAssociationSetIDLocator extends AbstractIDLocator {

	/**
	 * Set by initialize and used as the name part of the cache key.
	 */
	private String name = null;
	
	/**
	 * @see com.pellero.objsync.services.importation.locator.AbstractIDLocator#getCacheKey()
	 */
	public IdentifierCacheKey getCacheKey() {
		IdentifierCacheKey key = 
			new GeneralIdentifierCacheKey(
				342,
				"Resource Template Association Set",
				name);
		return key;
	}

	/**
	 * @see com.pellero.objsync.services.importation.locator.AbstractIDLocator#getTableName()
	 */
	public String getTableName() {
		// All three query parts return null; only getCacheKey carries information.
		return null;
	}

	/**
	 * @see com.pellero.objsync.services.importation.locator.AbstractIDLocator#getWhereClause()
	 */
	public String getWhereClause() {
		return null;
	}

	/**
	 * @see com.pellero.objsync.services.importation.locator.AbstractIDLocator#getIDColumn()
	 */
	public String getIDColumn() {
		return null;
	}
	/**
	 * @see com.pellero.objsync.services.importation.locator.AbstractIDLocator#initialize(XngObject)
	 */
	public void initialize(XngObject dataObject) throws LocatorException {
		ResourceTemplateAssociationSet set = (ResourceTemplateAssociationSet) dataObject;
		name = set.getName(); 
	}
}
