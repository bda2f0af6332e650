/*
 * Identifies a resource template by joining the template table (alias T) to the definition table
 * (alias D) and matching template name, definition name and revision. initialize fills fieldMap
 * with those three values, which getCacheKey and getWhereClause then read, so it has to run before
 * them. The cache key uses the same number and type label as the resource item locator, with
 * definition name, template name and revision joined by "|" as the name.
 */
package com.pellero.objsync.services.importation.locator;

import com.pellero.middle.transport.ResourceDefinitionItem;
import com.pellero.middle.transport.ResourceTemplateItem;
import com.pellero.middle.transport.TransportObject;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.services.importation.GeneralIdentifierCacheKey;
import com.pellero.objsync.services.importation.IdentifierCacheKey;

import java.text.MessageFormat;

/**
 * @see com.pellero.objsync.services.importation.locator.IDLocator
 */
public class ResourceTemplateIDLocator extends AbstractIDLocator {
	
	/** Keys */
	private static final String DEFINITION_NAME = "D.NAME";
	/**
	 * Map keys named after the aliased join columns; the where clause comes from WHERE_WITH_REV,
	 * not from these strings.
	 */
	private static final String NAME = "T.NAME";
	private static final String REV_NUMBER = "T.REVISION";

	/** Name Templates */
	private static final String NAME_TEMPLATE = "{0}|{1}|{2}";
	/**
	 * Doubled single quotes are MessageFormat's escape for one literal quote, so the names land in
	 * SQL quotes and the revision stays unquoted, as in T.NAME='Shelf' AND D.NAME='Cabinet' AND
	 * T.REVISION=3.
	 */
	private static final String WHERE_WITH_REV = 
		"T.DEFINITION_INST_ID = D.DEFINITION_INST_ID " +
		"AND T.NAME=''{0}'' " +
		"AND D.NAME=''{1}'' " +
		"AND T.REVISION={2}";
		
	/** Tables */
	private static final String TABLES = 
		ResourceTemplateItem.table_name + " T, " + 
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
		// String.valueOf keeps MessageFormat from applying number formatting to a numeric
		// revision.
		String where = MessageFormat.format(WHERE_WITH_REV, 
			new Object[] { fixedName, fixedDefinitionName, String.valueOf(fieldMap.get(REV_NUMBER)) });
		return where;
	}

	/**
	 * @see com.pellero.objsync.services.importation.locator.AbstractIDLocator#getIDColumn()
	 */
	public String getIDColumn() {
		// Qualified with T. for the join; getIdField gives the bare RESOURCE_TPLT_INST_ID.
		return "T.RESOURCE_TPLT_INST_ID";
	}

	/**
	 * @see com.pellero.objsync.services.importation.locator.AbstractIDLocator#getIdField()
	 */
	public String getIdField() {
		return "RESOURCE_TPLT_INST_ID";
	}

	/**
	 * @see com.pellero.objsync.services.importation.locator.AbstractIDLocator#initialize(XngObject)
	 */
	public void initialize(XngObject dataObject) throws LocatorException {
		ResourceTemplateItem item = (ResourceTemplateItem) dataObject;

		fieldMap.put(DEFINITION_NAME, item.getDefinitionName());
		fieldMap.put(NAME, item.getNAME());
		fieldMap.put(REV_NUMBER, item.getREVISION());
	}
}
