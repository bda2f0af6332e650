/*
 * Looks up a customer template's identifier by its name. initialize stores the name in fieldMap.
 * getWhereClause builds CUSTOMER_TEMPLATE_NAME='<escaped name>' for the item's table. getCacheKey
 * uses id 7 with the raw name, so initialize must precede both.
 */
package com.pellero.objsync.services.importation.locator;

import com.pellero.middle.transport.CustTpltItem;
import com.pellero.middle.transport.TransportObject;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.services.importation.GeneralIdentifierCacheKey;
import com.pellero.objsync.services.importation.IdentifierCacheKey;

final class CustomerTemplateIDLocator extends AbstractIDLocator {

	private static final String CUSTOMER_TEMPLATE_NAME = "CUSTOMER_TEMPLATE_NAME";

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.pellero.objsync.services.importation.locator.IDLocator#
	 * getCacheKey()
	 */
	@Override
	public IdentifierCacheKey getCacheKey() {

		// The cache key carries the unescaped name, while the where clause carries the escaped
		// one.
		GeneralIdentifierCacheKey key = new GeneralIdentifierCacheKey(7,
				"Customer Template",
				(String) fieldMap.get(CUSTOMER_TEMPLATE_NAME));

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
		return CustTpltItem.table_name;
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

		// The name must be non-null, because toString is called on it before the quotes are fixed.
		String name = TransportObject.fixSingleQuotes(fieldMap.get(
				CUSTOMER_TEMPLATE_NAME).toString());

		StringBuffer where = new StringBuffer(100);

		where.append(CUSTOMER_TEMPLATE_NAME).append("='");
		where.append(name).append("'");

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
		// Takes the first of the item's key column names.
		return CustTpltItem.keyNames[0];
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

		CustTpltItem customer = (CustTpltItem) data;

		// The name is stored unchanged, and null is not filtered out.
		fieldMap.put(CUSTOMER_TEMPLATE_NAME, customer
				.getCUSTOMER_TEMPLATE_NAME());

	}
}
