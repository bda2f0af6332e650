/*
 * Builds the lookup for a card template's identifier from its template name and, when one is set,
 * its parent template name. initialize copies these names from the item into the inherited
 * fieldMap, and every other method reads them back from there, so initialize must run first.
 * getWhereClause turns the names into a quoted equality filter on the item's table. getCacheKey
 * files the result under id 5 with a "parent|name" string built by getName.
 */
package com.pellero.objsync.services.importation.locator;

import com.pellero.middle.transport.CardTemplateItem;
import com.pellero.middle.transport.TransportObject;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.services.importation.GeneralIdentifierCacheKey;
import com.pellero.objsync.services.importation.IdentifierCacheKey;

final class CardTemplateIDLocator extends AbstractIDLocator {

	/**
	 * Serves both as the fieldMap key and as the column name written into the where clause.
	 */
	private static final String TEMPLATE_NAME = "TEMPLATE_NAME";

	private static final String PARENT_TEMPLATE_NAME = "PARENT_TEMPLATE_NAME";

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.pellero.objsync.services.importation.locator.IDLocator
	 * #getCacheKey()
	 */
	@Override
	public IdentifierCacheKey getCacheKey() {

		GeneralIdentifierCacheKey key = new GeneralIdentifierCacheKey(5,
				"Card Template", getName());

		return key;

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.pellero.objsync.services.importation.locator.AbstractIDLocator#
	 * getTableName()
	 */
	@Override
	public String getTableName() {
		return CardTemplateItem.table_name;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.pellero.objsync.services.importation.locator.AbstractIDLocator#
	 * getWhereClause()
	 */
	@Override
	public String getWhereClause() {

		// The template name must be present, because toString is called on it; fixSingleQuotes
		// runs before the value is placed between quotes.
		String tmpName = TransportObject.fixSingleQuotes(fieldMap
				.get(TEMPLATE_NAME).toString());

		// The parent template name is only present when the item has one
		String parentName = fieldMap.containsKey(PARENT_TEMPLATE_NAME)
				? TransportObject.fixSingleQuotes(fieldMap.get(
						PARENT_TEMPLATE_NAME).toString())
				: null;

		StringBuffer where = new StringBuffer(100);

		where.append(TEMPLATE_NAME).append("='").append(tmpName).append("'");

		// With a parent the clause reads TEMPLATE_NAME='<name>' AND
		// PARENT_TEMPLATE_NAME='<parent>'; without one only the first test is emitted.
		if (fieldMap.containsKey(PARENT_TEMPLATE_NAME)) {
			where.append(" AND ").append(PARENT_TEMPLATE_NAME).append("='");
			where.append(parentName).append("'");
		}

		return where.toString();

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.pellero.objsync.services.importation.locator.AbstractIDLocator#
	 * getIDColumn()
	 */
	@Override
	public String getIDColumn() {
		return CardTemplateItem.keyNames[0];
	}

	/**
	 * Uses the raw, unescaped values, parent first: parent P1 and name T1 give "P1|T1", and no
	 * parent gives just "T1".
	 */
	private String getName() {
		StringBuffer name = new StringBuffer(100);

		if (fieldMap.containsKey(PARENT_TEMPLATE_NAME)) {
			name.append(fieldMap.get(PARENT_TEMPLATE_NAME)).append("|");
		}

		name.append(fieldMap.get(TEMPLATE_NAME));

		return name.toString();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.pellero.objsync.services.importation.locator.IDLocator#initialize
	 * (com.pellero.middle.transport.XngObject)
	 */
	@Override
	public void initialize(XngObject data) throws LocatorException {

		CardTemplateItem card = (CardTemplateItem) data;

		// The parent is stored only when it is non-null, so containsKey on PARENT_TEMPLATE_NAME is
		// what tells getWhereClause and getName whether a parent exists.
		fieldMap.put(TEMPLATE_NAME, card.getTEMPLATE_NAME());
		if (card.getPARENT_TEMPLATE_NAME() != null)
			fieldMap.put(PARENT_TEMPLATE_NAME, card.getPARENT_TEMPLATE_NAME());

	}
}
