/*
 * Finds an equipment item's identifier in EQUIPVIEW by its site hum id and description. initialize
 * records the equipment class and the two fields. getCacheKey chooses id 27 or 28 from the class
 * and keys on "site|descr". getWhereClause escapes both values into WHERE. initialize must come
 * first, because eqClass is null until it runs and getCacheKey calls equals on it.
 */
package com.pellero.objsync.services.importation.locator;

import com.pellero.middle.transport.EquipmentItem;
import com.pellero.middle.transport.TransportObject;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.services.importation.GeneralIdentifierCacheKey;
import com.pellero.objsync.services.importation.IdentifierCacheKey;

import java.text.MessageFormat;

public class EquipmentIDLocator extends AbstractIDLocator {
    private static final String NAME = "{0}|{1}";
    private static final String SITE_HUM_ID = "SITE_HUM_ID";
    private static final String DESCR = "DESCR";
    /** Parameterized Where clause   */
    private final static String WHERE = SITE_HUM_ID + "=''{0}'' AND " + 
                                        DESCR + "=''{1}''";

    /**
     * Set only by initialize; after that it is never null, since a missing class is replaced by
     * "C".
     */
    private String eqClass;
	/* (non-Javadoc)
	 * @see com.pellero.objsync.services.importation.locator.IDLocator#getCacheKey()
	 */
    
	public IdentifierCacheKey getCacheKey() {

        int objectTypeId;
        
        // Class "C" selects 27, and any other value, for example "S", selects 28.
        if (eqClass.equals("C")) {
            objectTypeId = 27;
        } else {
            objectTypeId = 28;
        }
        
        
        // The same name can lead to two different keys, depending on the class.
        IdentifierCacheKey cacheKey = new GeneralIdentifierCacheKey(objectTypeId, "Equipment Item", getName());

		return cacheKey;
		
	}
	           
	/**
	 * Site S1 and description D1 give "S1|D1"; MessageFormat writes a null argument as "null".
	 */
	private String getName() {
        // Return the Key name
        
        String myName = MessageFormat.format(NAME,
                        fieldMap.get(SITE_HUM_ID),
                        fieldMap.get(DESCR));
  
        return myName;
        
	}
	/* (non-Javadoc)
	 * @see com.pellero.objsync.services.importation.locator.AbstractIDLocator#getTableName()
	 */

	public String getTableName() {
		return "EQUIPVIEW";
	}

	/* (non-Javadoc)
	 * @see com.pellero.objsync.services.importation.locator.AbstractIDLocator#getWhereClause()
	 */

	public String getWhereClause() {

        // Fix any embedded single quotes
        String sitehum = TransportObject.fixSingleQuotes(fieldMap.get(SITE_HUM_ID).toString());
        // Both values must be non-null, because toString is called on each before escaping.
        String descr = TransportObject.fixSingleQuotes(fieldMap.get(DESCR).toString());
        
        return MessageFormat.format(WHERE, sitehum, descr);

	}

	/* (non-Javadoc)
	 * @see com.pellero.objsync.services.importation.locator.AbstractIDLocator#getIDColumn()
	 */

	public String getIDColumn() {
		// This column is used as the identifier, and getIdField returns it as well.
		return "EQUIP_INST_ID";
	}

	/* (non-Javadoc)
	 * @see com.pellero.objsync.services.importation.locator.IDLocator#initialize(com.pellero.middle.transport.XngObject)
	 */

	@Override
    public void initialize(XngObject data) throws LocatorException {
		
		EquipmentItem equipment = (EquipmentItem)data;
		
		// A null class is treated as "C", so such an item gets cache id 27.
		if (equipment.getEQ_CLASS() == null) {
		    
		    eqClass = "C";
		} else {
		    eqClass = equipment.getEQ_CLASS();
		}
		
		fieldMap.put(SITE_HUM_ID, equipment.getSITE_HUM_ID());
		fieldMap.put(DESCR, equipment.getDESCR());
		
	}

    /* (non-Javadoc)
     * @see com.pellero.objsync.services.importation.locator.AbstractIDLocator#getIdField()
     */
    @Override
    public String getIdField() {
        // The id field is the same as the ID column, EQUIP_INST_ID.
        return getIDColumn();
    }


}
