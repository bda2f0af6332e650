/*
 * Locates a slot template in SLOT_VIEW by its slot plus at most one parent. The parent is the
 * equipment template name if it is non-empty, otherwise the parent card template name. initialize
 * records which parent applies by storing only that key. getWhereClause and getName both test for
 * the equipment key first, so the query and the cache-key name agree on the parent used.
 */
package com.pellero.objsync.services.importation.locator;

import com.pellero.middle.transport.SlotTemplateItem;
import com.pellero.middle.transport.TransportObject;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.services.importation.GeneralIdentifierCacheKey;
import com.pellero.objsync.services.importation.IdentifierCacheKey;

final class SlotTemplateIDLocator extends AbstractIDLocator {
	private static final String SLOT = "SLOT";
	private static final String EQ_TEMPLATE_NAME = "EQ_TEMPLATE_NAME";
	private static final String PARENT_CARD_TEMPLATE_NAME = "PARENT_CARD_TEMPLATE_NAME";
	
	public IdentifierCacheKey getCacheKey() {
		return new GeneralIdentifierCacheKey(58, "Slot Template", getName());
	}

	public String getTableName() {
		return "SLOT_VIEW";
	}

	public String getWhereClause() {
		final StringBuffer sb = new StringBuffer(100);
		
		// The key constants double as column names here, so the output starts as SLOT='value'.
		sb.append(SLOT).append("='").append(TransportObject.fixSingleQuotes(String.valueOf(fieldMap.get(SLOT)))).append("'");
		
		// Example: slot 4 with equipment template T gives SLOT='4' AND EQ_TEMPLATE_NAME='T'. With
		// neither parent stored, only the slot condition is returned.
		if (fieldMap.containsKey(EQ_TEMPLATE_NAME)) {
			final String eqTemplateName = TransportObject.fixSingleQuotes((fieldMap.get(EQ_TEMPLATE_NAME).toString()));
			sb.append(" AND ").append(EQ_TEMPLATE_NAME).append("='");
			sb.append(eqTemplateName).append("'");
			
		} else	if (fieldMap.containsKey(PARENT_CARD_TEMPLATE_NAME)) {
			final String cardTemplateName = TransportObject.fixSingleQuotes((fieldMap.get(PARENT_CARD_TEMPLATE_NAME).toString()));
			sb.append(" AND ").append(PARENT_CARD_TEMPLATE_NAME).append("='");
			sb.append(cardTemplateName).append("'");
		} 
		
		return sb.toString();
	}

	public String getIDColumn() {
		// The ID column is the first entry of SlotTemplateItem.keyNames, and getIdField returns
		// the same value.
		return SlotTemplateItem.keyNames[0];
	}

	@Override
	public String getIdField() {
		return getIDColumn();
	}

	public void initialize(XngObject dataObject) throws LocatorException {
		final SlotTemplateItem stItem = (SlotTemplateItem)dataObject;
		
		fieldMap.put(SLOT, stItem.getSLOT());
		
		// Empty strings count as absent, so an empty equipment template name falls through to the
		// card template name, and if both are empty no parent key is stored.
		if (stItem.getEQ_TEMPLATE_NAME() != null && stItem.getEQ_TEMPLATE_NAME().length() > 0) {
			fieldMap.put(EQ_TEMPLATE_NAME, stItem.getEQ_TEMPLATE_NAME());
		} else if (stItem.getPARENT_CARD_TEMPLATE_NAME() != null &&
				stItem.getPARENT_CARD_TEMPLATE_NAME().length() > 0) {
			fieldMap.put(PARENT_CARD_TEMPLATE_NAME, stItem.getPARENT_CARD_TEMPLATE_NAME());
		} 
	}
	
	/**
	 * Uses the same precedence as getWhereClause: T|4 for the example above, or just 4 when no
	 * parent was stored.
	 */
	private String getName() {
        StringBuffer sb = new StringBuffer( 100 );
        
        if (fieldMap.containsKey(EQ_TEMPLATE_NAME)) {
        	sb.append( fieldMap.get( EQ_TEMPLATE_NAME ) ).append( "|" );
        } else if (fieldMap.containsKey(PARENT_CARD_TEMPLATE_NAME)) {
        	sb.append( fieldMap.get( PARENT_CARD_TEMPLATE_NAME ) ).append( "|" );
        }
        sb.append( fieldMap.get( SLOT ) );
        return sb.toString();
	}
	
	@Override
	public boolean warnOnExists() {
		return false;
	}
}
