package com.pellero.objsync.services.importation.locator;

import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.transport.ResourceAssociationSet;
import com.pellero.objsync.services.importation.GeneralIdentifierCacheKey;
import com.pellero.objsync.services.importation.IdentifierCacheKey;

public class ResourceAssociationSetIDLocator extends AbstractIDLocator {

    private String name = null;

    /**
     *  returns a cache key to look up the record in the cache
     */
    public IdentifierCacheKey getCacheKey() {
    	IdentifierCacheKey key = new GeneralIdentifierCacheKey(293,
                                                             "Resource Association Set",
                                                             name);
        return key;
    }


    /**
     *  no use
     */
    public String getTableName() {
        return null;
    }


    /**
     *  no use
     */
    public String getWhereClause() {
        return null;
    }


    /**
     * no use
     */
    public String getIDColumn() {
        return null;
    }


    /**
     *  @see IDLocator#initialize(XngObject)
     * @param  dataObject  the resource association set to locate
     * @throws LocatorException 
     */
    public void initialize(XngObject dataObject) throws LocatorException {
        ResourceAssociationSet associationSet = (ResourceAssociationSet) dataObject;
        this.name = associationSet.getName();
    }

}
