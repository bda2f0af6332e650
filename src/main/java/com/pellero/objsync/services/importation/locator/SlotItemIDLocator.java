/*
 * Builds the lookup for a slot instance from a SlotItem. initialize copies the site, equipment,
 * slot and optional parent card into the inherited field map, and the other methods read that map
 * back. Whether a parent card was stored decides the FROM list in getTableName and the where
 * template in getWhereClause. It also adds a segment to the cache-key name. The ID column read
 * from the matched row is S.SLOT_INST_ID, and initialize has to run before any query or key
 * method, since those methods read only the map.
 */
package com.pellero.objsync.services.importation.locator;

import com.pellero.middle.transport.SlotItem;
import com.pellero.middle.transport.TransportObject;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.services.importation.GeneralIdentifierCacheKey;
import com.pellero.objsync.services.importation.IdentifierCacheKey;

import java.text.MessageFormat;

public class SlotItemIDLocator extends AbstractIDLocator {
	/**
	 * These are map keys that look like qualified column names, but the SQL column text comes only
	 * from the where templates below.
	 */
	private static final String SITE_NAME = "SI.SITE_HUM_ID";
	private static final String EQUIP_NAME = "E.DESCR";
	private static final String SLOT = "SLOT";
	private static final String PARENT_CARD_NAME = "C.SLOT";

	/**
	 * Without a parent card, the equipment view is joined to slot and site; with one, the card
	 * table is added and equipment is read from EQUIP_INST instead.
	 */
	private static final String TABLE_NAME_WITHOUT_CARD = "EQUIPVIEW E, SLOT_INST S, SITE_INST SI";
	private static final String TABLE_NAME_WITH_CARD = "EQUIP_INST E, CARD_INST C, SLOT_INST S, SITE_INST SI";

	/**
	 * MessageFormat turns each doubled single quote into one literal quote, so {0} ends up as
	 * E.DESCR='value'. The card template below joins site on SITE_INST_ID rather than SITE_HUM_ID.
	 */
	private static final String WHERE_EQUIP_PARENT = "S.EQUIP_INST_ID = E.EQUIP_INST_ID AND E.SITE_HUM_ID = SI.SITE_HUM_ID AND E.DESCR=''{0}'' AND S.SLOT = ''{1}'' AND SI.SITE_HUM_ID=''{2}''";
    private static final String WHERE_CARD_PARENT = "S.EQUIP_INST_ID = E.EQUIP_INST_ID AND S.PARENT_CARD_INST_ID = C.CARD_INST_ID AND E.SITE_INST_ID = SI.SITE_INST_ID AND SI.SITE_HUM_ID=''{0}'' AND E.DESCR=''{1}'' AND C.SLOT=''{2}'' AND S.SLOT = ''{3}''";
	
	public IdentifierCacheKey getCacheKey() {
		return new GeneralIdentifierCacheKey(
				273, "Slot Item", getName());
	}
	
	/**
	 * Joins the stored values with pipes: site S1, equipment E1 and slot 3 give S1|E1|3, and
	 * adding card C2 gives S1|E1|C2|3.
	 */
	private String getName() {
        StringBuffer sb = new StringBuffer( 100 );

        sb.append( fieldMap.get( SITE_NAME ) ).append( "|" );
        sb.append( fieldMap.get( EQUIP_NAME ) ).append( "|" );
        
        if (fieldMap.containsKey(PARENT_CARD_NAME)) {
        	sb.append( fieldMap.get( PARENT_CARD_NAME ) ).append( "|" );
        	}
        
        sb.append( fieldMap.get( SLOT ));
        return sb.toString();

	}
	
	public String getTableName() {
	    if (fieldMap.containsKey(PARENT_CARD_NAME)) 
		return TABLE_NAME_WITH_CARD;
	    else
	    return TABLE_NAME_WITHOUT_CARD;
	}
	

	public String getWhereClause() {
	    String where;
	    // String.valueOf keeps a null slot from throwing here by rendering it as the text null,
	    // whereas a null site or equipment name fails on toString below.
	    String slot = TransportObject.fixSingleQuotes( String.valueOf( fieldMap.get( SLOT ) ) );
	    if (fieldMap.containsKey(PARENT_CARD_NAME)) {
	      String siteName = TransportObject.fixSingleQuotes( fieldMap.get( SITE_NAME ).toString() );
	      String equipName = TransportObject.fixSingleQuotes( fieldMap.get( EQUIP_NAME ).toString() );
	      String cardName = TransportObject.fixSingleQuotes( fieldMap.get( PARENT_CARD_NAME ).toString() );
	      where = MessageFormat.format( WHERE_CARD_PARENT, new Object[] { siteName, equipName, cardName, slot });
	    } else {
	      String siteName = TransportObject.fixSingleQuotes( fieldMap.get( SITE_NAME ).toString() );
	      // The equipment-parent template numbers its placeholders equipment, slot, site, so the
	      // argument order differs from the card branch.
	      String equipName = TransportObject.fixSingleQuotes( fieldMap.get( EQUIP_NAME ).toString() );
	      where = MessageFormat.format( WHERE_EQUIP_PARENT, new Object[] { equipName, slot, siteName } );
	    }
	    return where;
	  }

	public String getIDColumn() {
		return "S.SLOT_INST_ID";
	}

	@Override
	public String getIdField() {
		return "SLOT_INST_ID";
	}

	public void initialize(XngObject dataObject) throws LocatorException {
		SlotItem si = (SlotItem)dataObject;
		fieldMap.put( SITE_NAME, si.getSITE_NAME());
		fieldMap.put( EQUIP_NAME, si.getEQUIP_NAME());
		fieldMap.put( SLOT, si.getSLOT());
		
		// The card key is stored only when a value is present, and every containsKey check in this
		// class depends on that.
		if (si.getPARENT_CARD_NAME() != null) {
			fieldMap.put(PARENT_CARD_NAME, si.getPARENT_CARD_NAME());
		}
	}
}
