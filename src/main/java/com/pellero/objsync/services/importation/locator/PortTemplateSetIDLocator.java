package com.pellero.objsync.services.importation.locator;

import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.transport.PortTemplateSet;
import com.pellero.objsync.services.importation.GeneralIdentifierCacheKey;
import com.pellero.objsync.services.importation.IdentifierCacheKey;

/**
 *  An IDLocator that looks up PortTemplateSets from the IDMap
 *
 */
public class PortTemplateSetIDLocator extends AbstractIDLocator {

    /**
     *  Key of the card template name in the field map
     */
    private final static String CARD_TEMPLATE_NAME = "CARD_TEMPLATE_NAME";

    /**
     *  Key of the number of ports in the field map
     */
    private final static String SIZE = "NUMBER_OF_PORTS";

    /**
     *  @see IDLocator#getCacheKey()
     *
     * @return    The cacheKey value
     */
    public IdentifierCacheKey getCacheKey() {
        IdentifierCacheKey key = new GeneralIdentifierCacheKey(13,
                                                      "Port Template Set",
                                                      super.fieldMap.get(
            CARD_TEMPLATE_NAME) + "|" +
                                             super.fieldMap.get(SIZE));
        return key;
    }

    /**
     *  @see IDLocator#getTableName()
     *
     * @return    The tableName value
     */
    public String getTableName() {
        throw new UnsupportedOperationException(
            "Unsupported operation : " +
            "PortTemplateSetIDLocator.getTableName");
    }


    /**
     *  @see IDLocator#getWhereClause()
     *
     * @return    The whereClause value
     */
    public String getWhereClause() {
        throw new UnsupportedOperationException(
            "Unsupported operation : " +
            "PortTemplateSetIDLocator.getWhereClause");
    }


    /**
     *  @see IDLocator#getIDColumn()
     *
     * @return    The iDColumn value
     */
    public String getIDColumn() {
        throw new UnsupportedOperationException(
            "Unsupported operation : " +
            "PortTemplateSetIDLocator.getIDColumn");
    }

    /**
     *  @see IDLocator#initialize(XngObject)
     *
     * @param  dataObject     the port template set to locate
     * @throws LocatorException 
     */
    public void initialize(XngObject dataObject) throws LocatorException {
        PortTemplateSet item = (PortTemplateSet) dataObject;
        super.fieldMap.put(
            CARD_TEMPLATE_NAME, item.getPortTemplates()[0].getCARD_NAME());
        super.fieldMap.put(SIZE, new Integer(item.size()));
    }
}
