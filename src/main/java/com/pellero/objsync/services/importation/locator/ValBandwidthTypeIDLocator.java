/*
 * Finds an existing bandwidth type row by its type name. initialize copies TYPE_NAME from the data
 * object into the inherited fieldMap, and the other methods build the cache key and SQL filter
 * from that map, so initialize must run first.
 */
package com.pellero.objsync.services.importation.locator;

import com.pellero.middle.transport.TransportObject;
import com.pellero.middle.transport.XngObject;
import com.pellero.middle.transport.generated.ValBandwidthType;
import com.pellero.objsync.services.importation.GeneralIdentifierCacheKey;
import com.pellero.objsync.services.importation.IdentifierCacheKey;

public class ValBandwidthTypeIDLocator extends AbstractIDLocator
{


    private static final String TYPE_NAME = "TYPE_NAME";


    public IdentifierCacheKey getCacheKey()
    {
        GeneralIdentifierCacheKey key =
                new GeneralIdentifierCacheKey(349, "Bandwidth Type",
                        (String) fieldMap.get(TYPE_NAME));
        return key;
    }

    public String getTableName()
    {
        return ValBandwidthType.table_name;
    }

    public String getWhereClause()
    {
        String typeName =
                TransportObject.fixSingleQuotes(fieldMap.get(TYPE_NAME).toString());
        // For a stored name Fiber this yields TYPE_NAME='Fiber', after fixSingleQuotes has
        // processed the value.
        return TYPE_NAME + "='" + typeName + "'";
    }

    public String getIDColumn()
    {
        // The first key column is used as the ID column, and getIdField returns the same value.
        return ValBandwidthType.keyNames[0];
    }

    public void initialize(final XngObject dataObject)
            throws LocatorException
    {
        ValBandwidthType type = (ValBandwidthType) dataObject;
        fieldMap.put(TYPE_NAME, type.getTYPE_NAME());
    }

    public String getIdField()
    {
        return getIDColumn();
    }

}
