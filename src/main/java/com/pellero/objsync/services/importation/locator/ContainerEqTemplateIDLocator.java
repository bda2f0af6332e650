/*
 * Identifies a container-template-to-equipment-template mapping row by its two integer ids.
 * initialize stores both ids in fieldMap as decimal strings. getWhereClause emits unquoted numeric
 * equality tests against CONTAINER_EQ_TEMPLATE. getName joins the two ids with "|" for the cache
 * key under id 370, and getIDColumn returns the container id column, so initialize must be called
 * first.
 */
package com.pellero.objsync.services.importation.locator;

import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.transport.ContainerEqTemplateItem;
import com.pellero.objsync.services.importation.GeneralIdentifierCacheKey;
import com.pellero.objsync.services.importation.IdentifierCacheKey;

final class ContainerEqTemplateIDLocator extends AbstractIDLocator {

	private static final String CONT_TPLT_INST_ID = "CONT_TPLT_INST_ID";

	private static final String EQ_TPLT_INST_ID = "EQ_TPLT_INST_ID";

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.pellero.objsync.services.importation.locator.IDLocator
	 * #getCacheKey()
	 */
	@Override
	public IdentifierCacheKey getCacheKey() {

		GeneralIdentifierCacheKey key = new GeneralIdentifierCacheKey(370,
				"Container Template to Equipment Template Mapping", getName());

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
		return "CONTAINER_EQ_TEMPLATE";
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

		// The values come from Integer.toString, so they need no quoting or escaping: ids 12 and
		// 34 give "CONT_TPLT_INST_ID=12 AND EQ_TPLT_INST_ID=34".
		StringBuffer where = new StringBuffer(100);

		where.append(CONT_TPLT_INST_ID).append("=").append(
				fieldMap.get(CONT_TPLT_INST_ID));

		where.append(" AND ").append(EQ_TPLT_INST_ID).append("=").append(
				fieldMap.get(EQ_TPLT_INST_ID));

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
		// The identifier column is the container template id, which is one of the two columns
		// matched in the where clause.
		return CONT_TPLT_INST_ID;
	}

	private String getName() {
		// Ids 12 and 34 give the name "12|34".
		return fieldMap.get(CONT_TPLT_INST_ID) + "|"
				+ fieldMap.get(EQ_TPLT_INST_ID);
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

		ContainerEqTemplateItem cet = (ContainerEqTemplateItem) data;

		// Both ids are turned into strings here so that getWhereClause and getName can append them
		// directly.
		fieldMap.put(CONT_TPLT_INST_ID, Integer.toString(cet
				.getCONT_TPLT_INST_ID()));
		fieldMap.put(EQ_TPLT_INST_ID, Integer.toString(cet.getEQ_TPLT_INST_ID()));

	}
}
