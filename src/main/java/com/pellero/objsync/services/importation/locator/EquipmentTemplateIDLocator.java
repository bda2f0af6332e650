/*
 * Locates an equipment template by its template name, or by its description when it has no name.
 * initialize chooses one of the two, stores only that field, and records the choice in
 * hasTemplateName. getCacheKey and getWhereClause both branch on this flag, so they must not be
 * called before initialize. Both branches use cache id 9.
 */
package com.pellero.objsync.services.importation.locator;

import com.pellero.middle.transport.EquipmentTemplateItem;
import com.pellero.middle.transport.TransportObject;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.services.importation.GeneralIdentifierCacheKey;
import com.pellero.objsync.services.importation.IdentifierCacheKey;

class EquipmentTemplateIDLocator extends AbstractIDLocator {

	private static final String TEMPLATE_NAME = "TEMPLATE_NAME";

	private static final String DESCR = "DESCR";

	/**
	 * True when initialize stored TEMPLATE_NAME; false when it stored DESCR instead.
	 */
	private boolean hasTemplateName;

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.pellero.objsync.services.importation.locator.IDLocator
	 * #getCacheKey()
	 */
	@Override
	public IdentifierCacheKey getCacheKey() {

		
		GeneralIdentifierCacheKey key;
		
		// Keys on whichever field initialize stored, because the other one is absent from
		// fieldMap.
		if (hasTemplateName) {
			
			key = new GeneralIdentifierCacheKey(9, "Equipment Template", (String) fieldMap
					.get(TEMPLATE_NAME));
		} else {
			
			key = new GeneralIdentifierCacheKey(9, "Equipment Template", (String) fieldMap
					.get(DESCR));
		}
		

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
		return EquipmentTemplateItem.table_name;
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

		StringBuffer where = new StringBuffer();

		// A named template gives TEMPLATE_NAME='<name>'; otherwise the clause is DESCR='<descr>',
		// each with escaped quotes.
		if (hasTemplateName) {

			String name = TransportObject.fixSingleQuotes(fieldMap.get(
					TEMPLATE_NAME).toString());

			where.append(TEMPLATE_NAME).append("='").append(name).append("'");

		} else {

			// The description must be non-null here, because toString is called on it.
			String descr = TransportObject.fixSingleQuotes(fieldMap.get(DESCR)
					.toString());

			where.append(DESCR).append("='").append(descr).append("'");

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
		return EquipmentTemplateItem.keyNames[0];
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.pellero.objsync.services.importation.locator.IDLocator#initialize
	 * (com.pellero.middle.transport.XngObject)
	 */
	@Override
	public void initialize(XngObject data) {

		EquipmentTemplateItem eti = (EquipmentTemplateItem) data;

		// Only the chosen field goes into fieldMap, so the flag is the only reliable record of
		// which key is present.
		if (eti.getTEMPLATE_NAME() != null) {

			fieldMap.put(TEMPLATE_NAME, eti.getTEMPLATE_NAME());
			hasTemplateName = true;

		} else {

			fieldMap.put(DESCR, eti.getDESCR());
			hasTemplateName = false;

		}

	}

	/* (non-Javadoc)
	 * @see com.pellero.objsync.services.importation.locator.AbstractIDLocator#warnOnExists()
	 */
	
	@Override
	public boolean warnOnExists() {
		// Returns false unconditionally for equipment templates, replacing the inherited setting.
		return false;
	}
	

}
