/*
 * Identifies a cable pair or strand template by its cable name and member number, which initialize
 * stores in the inherited fieldMap. The cache key (type 19) and the SQL condition both read those
 * two values, so initialize must run before either. The lookup runs against the cable pair
 * template table and returns its first key column.
 */
package com.pellero.objsync.services.importation.locator;

import com.pellero.middle.transport.CablePairTemplateItem;
import com.pellero.middle.transport.TransportObject;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.transport.MatedPairTemplateItem;
import com.pellero.objsync.services.importation.GeneralIdentifierCacheKey;
import com.pellero.objsync.services.importation.IdentifierCacheKey;

public class MatedPairTemplateIDLocator extends AbstractIDLocator {

    private final String CABLE_NAME = "CABLE_NAME";
    private final String CABLE_MEM_NBR = "CABLE_MEM_NBR";


    public IdentifierCacheKey getCacheKey() {
        GeneralIdentifierCacheKey key = new GeneralIdentifierCacheKey(19,
                "Cable Pair/Strand Template", getName());
        return key;
    }


    public String getTableName() {
        return CablePairTemplateItem.table_name;
    }


    public String getWhereClause() {
        // The cable name must be non-null, since toString is called on it. The member number goes
        // in unquoted as a number. Example: cable "C1" and member 5 give "CABLE_NAME='C1' AND
        // CABLE_MEM_NBR=5".
        String fixedCableName = TransportObject.fixSingleQuotes(fieldMap.get(CABLE_NAME).toString());
        StringBuffer buffer = new StringBuffer(100);
        buffer.append(CABLE_NAME).append("='").append(fixedCableName).append("' AND ");
        buffer.append(CABLE_MEM_NBR).append("=").append(fieldMap.get(CABLE_MEM_NBR));
        return buffer.toString();
    }

    public String getIDColumn() {
        return CablePairTemplateItem.keyNames[0];
    }

    private String getName() {
        StringBuffer buffer = new StringBuffer(100);
        // Joins the two values with "|", e.g. "C1|5", to form the cache key name.
        buffer.append(fieldMap.get(CABLE_NAME)).append("|")
                .append(fieldMap.get(CABLE_MEM_NBR));
        return buffer.toString();
    }

    public void initialize(XngObject dataObject) throws LocatorException {
        MatedPairTemplateItem item = (MatedPairTemplateItem) dataObject;
        fieldMap.put(CABLE_NAME, item.getCableName());
        // The member number is boxed, so the where clause and the name print it as a plain
        // integer.
        fieldMap.put(CABLE_MEM_NBR, new Integer(item.getMatedPairMemNbr()));
    }

}
