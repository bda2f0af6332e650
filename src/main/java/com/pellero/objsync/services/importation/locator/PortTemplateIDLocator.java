package com.pellero.objsync.services.importation.locator;

import com.pellero.middle.transport.PortTemplateItem;
import com.pellero.middle.transport.TransportObject;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.services.importation.GeneralIdentifierCacheKey;
import com.pellero.objsync.services.importation.IdentifierCacheKey;

/**
 *  An implementation of IDLocator to look up port templates by card and port
 *  name
 *
 */
final class PortTemplateIDLocator extends AbstractIDLocator {

    private final static String PORT_HUM_ID =
        "PORT_HUM_ID";
    private final static String CARD_NAME = "CARD_NAME";

    /**
     *  returns a cache key to look up the record in the cache
     *
     * @return    The cacheKey value
     */
    public IdentifierCacheKey getCacheKey() {
    	GeneralIdentifierCacheKey key = new GeneralIdentifierCacheKey(
    		13,
    		"Port Template",
    		this.getName());
        return key;
    }

    /**
     * returns a name to look up the record in the map
     */
    private String getName() {
        String name = super.fieldMap.get(CARD_NAME)
            + "|"
            + super.fieldMap.get(PORT_HUM_ID);
        return name;
    }

    /**
     *  @return    The tableName value
     */
    public String getTableName() {
        return PortTemplateItem.table_name;
    }

    /**
     *  @return    The whereClause value
     */
    public String getWhereClause() {
        String cardName =
            TransportObject.fixSingleQuotes(
                super.fieldMap.get(CARD_NAME).toString());
        String portName =
            TransportObject.fixSingleQuotes(
                super.fieldMap.get(PORT_HUM_ID).toString());

        StringBuffer whereClause = new StringBuffer();
        whereClause.append(CARD_NAME).append("='").append(cardName).append("'");
        whereClause.append(" AND ");
        whereClause.append(PORT_HUM_ID).append("='").append(portName).append(
            "'");
        return whereClause.toString();
    }

    /**
     *  Gets the iDColumn attribute
     *
     * @return    The iDColumn value
     */
    public String getIDColumn() {
        return PortTemplateItem.keyNames[0];
    }

    /**
     *  @see IDLocator#initialize(XngObject)
     *
     * @param  dataObject     the port template to locate
     * @throws LocatorException 
     */
    public void initialize(XngObject dataObject) throws LocatorException {
        PortTemplateItem portItem = (PortTemplateItem) dataObject;
        super.fieldMap.put(PORT_HUM_ID, portItem.getPORT_HUM_ID());
        super.fieldMap.put(CARD_NAME, portItem.getCARD_NAME());
    }
}
