/*
 * Identifies a slot-to-card-template mapping through SLOT_CARD_MAP_VIEW by slot template name and
 * card template name. initialize copies both names from the item into fieldMap; getWhereClause
 * quotes them into an equality filter, and getName joins them with "|" for the cache key, so
 * initialize must run first. The cache key has a null type label, unlike the other locators here,
 * and the id column is SLOT_TPLT_INST_ID.
 */
package com.pellero.objsync.services.importation.locator;

import com.pellero.annotations.DataReplicationBehavior;
import com.pellero.middle.transport.SlotCardTpltMapItem;
import com.pellero.middle.transport.TransportObject;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.services.importation.GeneralIdentifierCacheKey;
import com.pellero.objsync.services.importation.IdentifierCacheKey;

/**
 * @see com.pellero.objsync.services.importation.locator.IDLocator
 * This class defines all the required methods to find a specific ID of a slot to card
 * template mapping by using a collection of identifying fields. 
 */
@DataReplicationBehavior
final class SlotCardTpltMapIDLocator extends AbstractIDLocator {

	/** Identifying Fields */
	private static final String SLOT = "SLOT_TEMPLATE_NAME";
	/**
	 * Both constants serve as fieldMap keys and as view column names.
	 */
	private static final String CARD_TEMPLATE_NAME = "CARD_TEMPLATE_NAME";

	/**
	 * @see com.pellero.objsync.services.importation.locator.AbstractIDLocator#getCacheKey()
	 */
	public IdentifierCacheKey getCacheKey() {
		GeneralIdentifierCacheKey key = 
			new GeneralIdentifierCacheKey(
				73, 
				null, 
				getName());
		return key;
	}

	/**
	 * @see com.pellero.objsync.services.importation.locator.AbstractIDLocator#getTableName()
	 */
	public String getTableName() {
		return "SLOT_CARD_MAP_VIEW";
	}

	/**
	 * @see com.pellero.objsync.services.importation.locator.AbstractIDLocator#getWhereClause()
	 */
	public String getWhereClause() {
		// The card template name uses toString, which throws NullPointerException when the value
		// is missing, while the slot name uses String.valueOf, which turns null into the text
		// null.
		String fixedCardTemplateName = 
			TransportObject.fixSingleQuotes(fieldMap.get(CARD_TEMPLATE_NAME).toString());
		String fixedSlotName = 
			TransportObject.fixSingleQuotes(String.valueOf(this.fieldMap.get(SLOT)));
		StringBuffer buffer = new StringBuffer(100);
		
		// Slot S1 and card template LineCard give SLOT_TEMPLATE_NAME='S1' AND
		// CARD_TEMPLATE_NAME='LineCard'.
		buffer.append(SLOT).append("='").append(fixedSlotName).append("'");
		buffer.append(" AND ").append(CARD_TEMPLATE_NAME).append("='");
		buffer.append(fixedCardTemplateName).append("'");
		return buffer.toString();
	}

	/**
	 * @see com.pellero.objsync.services.importation.locator.AbstractIDLocator#getIDColumn()
	 */
	public String getIDColumn() {
		return "SLOT_TPLT_INST_ID";
	}
	
	private String getName() {
		// The same values give S1|LineCard.
		String name = fieldMap.get(SLOT) + "|" + 
			fieldMap.get(CARD_TEMPLATE_NAME);
		return name;
	}

	/**
	 * @see com.pellero.objsync.services.importation.locator.AbstractIDLocator#initialize(XngObject)
	 */
	public void initialize(XngObject dataObject) throws LocatorException {
		SlotCardTpltMapItem mapItem = (SlotCardTpltMapItem) dataObject;
		
		fieldMap.put(SLOT, mapItem.getSLOT());
		fieldMap.put(CARD_TEMPLATE_NAME, mapItem.getCARD_TEMPLATE_NAME());
	}
}
