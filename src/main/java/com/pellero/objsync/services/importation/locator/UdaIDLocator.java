/*
 * Finds the row of a user defined attribute by its group name and attribute name. initialize
 * copies both names from a UdaListItem or UdaItem into fieldMap. The WHERE clause and the cache
 * key are then built from those entries, so initialize must run before either is used. An
 * IpexUdaItem also sets the locator source to IPEX.
 */
package com.pellero.objsync.services.importation.locator;

import com.pellero.middle.transport.TransportObject;
import com.pellero.middle.transport.UdaItem;
import com.pellero.middle.transport.UdaListItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.transport.IpexUdaItem;
import com.pellero.objsync.services.importation.GeneralIdentifierCacheKey;
import com.pellero.objsync.services.importation.IdentifierCacheKey;

final class UdaIDLocator extends AbstractModifiableIDLocator {

    /**
     * These keys are also the column names, because getWhereClause writes them straight into the
     * SQL.
     */
    private String GROUP_NAME = "GROUP_NAME";
    private String ATTR_NAME = "ATTR_NAME";

    public void initialize(XngObject dataObject) {
        // UdaListItem is tested first, so an object of both types is read through the list-item
        // getters. Any other type leaves fieldMap untouched.
        if(dataObject instanceof UdaListItem) {
            UdaListItem udaListItem = (UdaListItem)dataObject;
            fieldMap.put(GROUP_NAME, udaListItem.getGroupName());
            fieldMap.put(ATTR_NAME, udaListItem.getUdaName());
        } else if(dataObject instanceof UdaItem) {
            UdaItem udaItem = (UdaItem)dataObject;
            fieldMap.put(GROUP_NAME, udaItem.getGROUP_NAME());
            fieldMap.put(ATTR_NAME, udaItem.getATTR_NAME());
            if(dataObject instanceof IpexUdaItem) {
                setLocatorSource(LocatorSource.IPEX);
            }
        }
    }

    public String getTableName() {
        return UdaItem.table_name;
    }

    public String getWhereClause() {
        String fixedGroupName = TransportObject.fixSingleQuotes(getGroupName());
        String fixedAttrName = TransportObject.fixSingleQuotes(getAttrName());
        StringBuffer buffer = new StringBuffer();
        // For group Main and attribute Color this gives GROUP_NAME='Main' AND ATTR_NAME='Color'.
        buffer.append(GROUP_NAME).append("='").append(fixedGroupName).append("' AND ");
        buffer.append(ATTR_NAME).append("='").append(fixedAttrName).append("'");
        return buffer.toString();
    }

    public String getIDColumn() {
        return UdaItem.keyNames[0];
    }

    public IdentifierCacheKey getCacheKey() {
        // For the same pair the cache name is Main|Color.
        String name = getGroupName() + "|" + getAttrName();
        GeneralIdentifierCacheKey key = new GeneralIdentifierCacheKey(298, "User Defined Attribute", name);
        return key;
    }

    private String getGroupName() {
        String name = (String)getFieldValue(GROUP_NAME);
        return name;
    }

    private String getAttrName() {
        String attrName = (String)getFieldValue(ATTR_NAME);
        return attrName;
    }

    @Override public String getIdField() {
        return getIDColumn();
    }

    @Override public boolean warnOnExists() {
        return false;
    }
}
