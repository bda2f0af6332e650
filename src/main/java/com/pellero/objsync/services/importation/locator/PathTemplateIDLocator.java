package com.pellero.objsync.services.importation.locator;

import com.pellero.middle.transport.PathTemplateItem;
import com.pellero.middle.transport.TransportObject;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.services.importation.GeneralIdentifierCacheKey;
import com.pellero.objsync.services.importation.IdentifierCacheKey;

/**
 *  An implementation of IDLocator to look up path templates by name
 *
 */
public class PathTemplateIDLocator extends AbstractIDLocator {

    private final static String TEMPLATE_NAME = "TEMPLATE_NAME";

    /**
     *  returns a cache key to look up the record in the cache
     *
     * @return    The cacheKey value
     */
    public IdentifierCacheKey getCacheKey() {
        GeneralIdentifierCacheKey key = new GeneralIdentifierCacheKey(11,
                                                             "Path Template",
                                                             (String) super.fieldMap.
                                                             get(TEMPLATE_NAME));
        return key;
    }

    /**
     *  @see IDLocator#getTableName()
     *
     * @return    The tableName value
     */
    public String getTableName() {
        return PathTemplateItem.table_name;
    }

    /**
     *  @see IDLocator#getWhereClause()
     *
     * @return    The whereClause value
     */
    public String getWhereClause() {
        String tempName =
            TransportObject.fixSingleQuotes(
                super.fieldMap.get(TEMPLATE_NAME).toString());
        StringBuffer whereClause = new StringBuffer(100);
        whereClause.append(TEMPLATE_NAME).append("='").append(tempName).append(
            "'");
        return whereClause.toString();
    }

    /**
     *  Gets the iDColumn attribute of the PathTemplateIDLocator object
     *
     * @return    The iDColumn value
     */
    public String getIDColumn() {
        return PathTemplateItem.keyNames[0];
    }

    /**
     *  @see IDLocator#initialize(XngObject)
     *
     * @param  dataObject     the path template to locate
     * @throws LocatorException 
     */
    public void initialize(XngObject dataObject) throws LocatorException {
        PathTemplateItem template = (PathTemplateItem) dataObject;
        super.fieldMap.put(TEMPLATE_NAME, template.getTEMPLATE_NAME());
    }
}
