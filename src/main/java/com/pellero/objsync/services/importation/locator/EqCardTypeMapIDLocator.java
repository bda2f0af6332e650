/*
 * Locates a row of the equipment card type map validation table by its card type and equipment
 * type pair. initialize stores both values in fieldMap. getWhereClause escapes them and fills
 * WHERE, and getName joins them as "card|equip" for the cache key. The object type id is read once
 * from ValidationTableWrapper when the class loads.
 */
package com.pellero.objsync.services.importation.locator;

import com.pellero.middle.transport.TransportObject;
import com.pellero.middle.transport.XngObject;
import com.pellero.middle.transport.generated.EqCardTypeMap;
import com.pellero.objsync.data.transport.ValidationTableWrapper;
import com.pellero.objsync.services.importation.GeneralIdentifierCacheKey;
import com.pellero.objsync.services.importation.IdentifierCacheKey;

import java.text.MessageFormat;

public class EqCardTypeMapIDLocator extends AbstractIDLocator {
	private static final String CARD_TYPE = "CARD_TYPE"; 
	private static final String EQUIP_TYPE = "EQUIP_TYPE"; 
	/**
	 * A MessageFormat pattern: card type CT and equipment type ET give "CT|ET".
	 */
	private static final String NAME = "{0}|{1}";
	private final static int objectTypeId = ValidationTableWrapper.EQ_CARD_TYPE_MAP.getObjectType();
	/**
	 * The doubled quotes are MessageFormat escapes, so the result is CARD_TYPE='x' AND
	 * EQUIP_TYPE='y'.
	 */
	private final static String WHERE =  CARD_TYPE + "=''{0}'' AND " +
		EQUIP_TYPE +"=''{1}''";
	public IdentifierCacheKey getCacheKey() {
		GeneralIdentifierCacheKey key = new GeneralIdentifierCacheKey(objectTypeId,
				"Validation Table : " + EqCardTypeMap.table_name, getName());
		return key;
	}
	           
	private String getName() {
        String myName = MessageFormat.format(NAME,
        		fieldMap.get(CARD_TYPE),
        		fieldMap.get(EQUIP_TYPE));
        return myName;
	}
	@Override
	public String getTableName() {
		return  EqCardTypeMap.table_name;
	}

	@Override
	public String getWhereClause() {
        // Fix any embedded single quotes
        String ctype = TransportObject.fixSingleQuotes(fieldMap.get(CARD_TYPE).toString());
        // Both values must be non-null, because toString is called on each.
        String etype = TransportObject.fixSingleQuotes(fieldMap.get(EQUIP_TYPE).toString());
        return MessageFormat.format(WHERE, ctype, etype);
	}

	@Override
	public String getIDColumn() {
		// The identifier column and getIdField both name CARD_TYPE.
		return EqCardTypeMapIDLocator.CARD_TYPE;
	}

	@Override
	public void initialize(XngObject data) throws LocatorException {
		EqCardTypeMap item = (EqCardTypeMap) data;
		fieldMap.put(CARD_TYPE, item.getCARD_TYPE());
		fieldMap.put(EQUIP_TYPE, item.getEQUIP_TYPE());
		
	}
    
	/**
	 * Returns false unconditionally, replacing the inherited behaviour.
	 */
	@Override
	public boolean warnOnExists() {
		return false;
	}
	
	@Override
	public String getIdField() {
		return CARD_TYPE;
	}

	/**
	 * Reports a named primary key for this table.
	 */
	@Override
	public boolean hasNamedPk() {
		return true;
	}
	
}
