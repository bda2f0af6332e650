package com.pellero.objsync.services.importation.locator;

import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.transport.PathLinkSet;
import com.pellero.objsync.services.importation.GeneralIdentifierCacheKey;
import com.pellero.objsync.services.importation.IdentifierCacheKey;

/**
 *  An implementation of IDLocator to allow look ups in the Importer Id Cache of
 *  link sets
 *
 */
public class PathLinkSetIDLocator extends AbstractIDLocator {

    private String theSetName;

    /**
     *  returns a cache key to look up the record in the cache
     *
     * @return    The cacheKey value
     */
    public IdentifierCacheKey getCacheKey() {
        IdentifierCacheKey key = new GeneralIdentifierCacheKey(325,
                                                             "Path Link Set",
                                                             theSetName);
        return key;
    }


    /**
     *  no use
     *
     * @return    The tableName value
     */
    public String getTableName() {
        return null;
    }


    /**
     *  no use
     *
     * @return    The whereClause value
     */
    public String getWhereClause() {
        return null;
    }


    /**
     *  no use
     *
     * @return    The iDColumn value
     */
    public String getIDColumn() {
        return null;
    }


    /**
     *  @see IDLocator#initialize(XngObject)
     *
     * @param  dataObject  the link set to locate
     * @throws LocatorException 
     */
    public void initialize(XngObject dataObject) throws LocatorException {
        PathLinkSet linkSet = (PathLinkSet) dataObject;
        this.theSetName = linkSet.getName();
    }

}
