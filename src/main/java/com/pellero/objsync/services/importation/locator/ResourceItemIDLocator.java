/*
 * Identifies a resource item by joining the item table (alias I) to the definition table (alias D)
 * and matching item name, definition name and revision. initialize copies those three values into
 * fieldMap, and getCacheKey and getWhereClause read them back, so initialize must come first. The
 * cache-key name joins the same three values with "|", definition name first.
 */
package com.pellero.objsync.services.importation.locator;

import com.pellero.middle.transport.ResourceDefinitionItem;
import com.pellero.middle.transport.ResourceItem;
import com.pellero.middle.transport.TransportObject;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.services.importation.GeneralIdentifierCacheKey;
import com.pellero.objsync.services.importation.IdentifierCacheKey;

import java.text.MessageFormat;

/**
 * @see com.pellero.objsync.services.importation.locator.IDLocator
 */
public class ResourceItemIDLocator extends AbstractIDLocator {
	
	/** Keys */
	private static final String DEFINITION_NAME = "D.NAME";
	/**
	 * Map keys named after the aliased join columns; the where clause itself is built from the
	 * WHERE template, not from these keys.
	 */
	private static final String NAME = "I.NAME";
	private static final String REV_NUMBER = "I.REVISION";

	/** Name Templates */
	private static final String NAME_TEMPLATE = "{0}|{1}|{2}";
	/**
	 * In a MessageFormat pattern a doubled single quote yields one literal quote, so {0} and {1}
	 * land inside SQL quotes while the revision {2} stays bare.
	 */
	private static final String WHERE = 
		"I.DEFINITION_INST_ID = D.DEFINITION_INST_ID " +
		"AND I.NAME=''{0}'' " +
		"AND D.NAME=''{1}'' " +
		"AND I.REVISION={2}";
		
	/** Tables */
	private static final String TABLES = 
		ResourceItem.table_name + " I, " + 
		ResourceDefinitionItem.table_name + " D";

	/**
	 * @see com.pellero.objsync.services.importation.locator.AbstractIDLocator#getCacheKey()
	 */
	public IdentifierCacheKey getCacheKey() {
		IdentifierCacheKey key = 
			new GeneralIdentifierCacheKey(
				280, 
				"Advanced Modeling Object Instance", 
				getName());
		return key;
	}

	private String getName() {
		// Definition Cabinet, item Rack1 and revision 2 give Cabinet|Rack1|2.
		String name = MessageFormat.format(NAME_TEMPLATE,
			new Object[] { fieldMap.get(DEFINITION_NAME),
						   fieldMap.get(NAME),
							   fieldMap.get(REV_NUMBER)});
		return name;
	}

	/**
	 * @see com.pellero.objsync.services.importation.locator.AbstractIDLocator#getTableName()
	 */
	public String getTableName() {
		return TABLES;
	}

	/**
	 * @see com.pellero.objsync.services.importation.locator.AbstractIDLocator#getWhereClause()
	 */
	public String getWhereClause() {
		String fixedName = TransportObject.fixSingleQuotes(fieldMap.get(NAME).toString());
		String fixedDefinitionName = TransportObject.fixSingleQuotes(
			fieldMap.get(DEFINITION_NAME).toString());
		// The revision is turned into a String first, so MessageFormat inserts it as plain text
		// instead of applying number formatting, which for a Number could add grouping such as
		// 1,200.
		String where = MessageFormat.format(WHERE, 
			new Object[] { fixedName, fixedDefinitionName, String.valueOf(fieldMap.get(REV_NUMBER)) });
		return where;
	}

	/**
	 * @see com.pellero.objsync.services.importation.locator.AbstractIDLocator#getIDColumn()
	 */
	public String getIDColumn() {
		// Qualified with the I. alias for the join; getIdField returns the same column without the
		// prefix.
		return "I.RESOURCE_INST_ID";
	}

	/**
	 * @see com.pellero.objsync.services.importation.locator.AbstractIDLocator#getIdField()
	 */
	public String getIdField() {
		return "RESOURCE_INST_ID";
	}

	/**
	 * @see com.pellero.objsync.services.importation.locator.AbstractIDLocator#initialize(XngObject)
	 */
	public void initialize(XngObject dataObject) throws LocatorException {
		ResourceItem item = (ResourceItem) dataObject;

		fieldMap.put(DEFINITION_NAME, item.getDEFINITION_NAME());
		fieldMap.put(NAME, item.getNAME());
		fieldMap.put(REV_NUMBER, item.getREVISION());
	}
}
