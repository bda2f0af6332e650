package com.pellero.objsync.services.importation.locator;

import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.services.importation.IdentifierCacheKey;

import java.io.Serializable;

/**
 * <p>
 * Provides a generic way for finding the ID for an object.
 * </p>
 * 
 */
public interface IDLocator extends Serializable {

	/**
	 * Provides the cache key to be used for storing and looking up this whether
	 * we found an identifier or not for this locator.
	 */
	public IdentifierCacheKey getCacheKey();

	/**
	 * Provides the table name containing the identifier.
	 * 
	 */
	public String getTableName();

	/**
	 * Provides where clause use along with the table name to find the
	 * identifier.
	 */
	public String getWhereClause();

	/**
	 * Provides the name of the identifier column.
	 * 
	 */
	public String getIDColumn();

	/**
	 * Provided the name of the identifier field, which may be different than
	 * the column name.
	 */
	public String getIdField();

	/**
	 * Initialize with the source which the hashcode will be generated.
	 * 
	 * @param data
	 */
	public void initialize(XngObject data) throws LocatorException;

	/**
	 * Returns true if the object has a named primary key.
	 */
	public boolean hasNamedPk();

	/**
	 * Whether an existing match should be reported as a warning; the template and card type map
	 * locators return false.
	 */
	public boolean warnOnExists();

	/**
	 * Returns the object's locator source
	 */
	public LocatorSource getLocatorSource();
}
