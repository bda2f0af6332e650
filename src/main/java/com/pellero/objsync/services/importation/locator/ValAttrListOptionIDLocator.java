/*
 * Finds a list option of a user defined attribute by its attribute instance id plus its choice
 * name. initialize stores both values in fieldMap and also builds the cache name, so getCacheKey
 * and getWhereClause depend on it having run.
 */
package com.pellero.objsync.services.importation.locator;

import com.pellero.middle.transport.TransportObject;
import com.pellero.middle.transport.XngObject;
import com.pellero.middle.transport.generated.ValAttrListOption;
import com.pellero.objsync.services.importation.GeneralIdentifierCacheKey;
import com.pellero.objsync.services.importation.IdentifierCacheKey;

public class ValAttrListOptionIDLocator extends AbstractIDLocator {
    private static final String VAL_ATTR_INST_ID = "VAL_ATTR_INST_ID";
    private static final String CHOICE_NAME = "CHOICE_NAME";

    /**
     * Holds the cache name in the form id|choice. It is set only in initialize and is null until
     * then.
     */
    private String name;

    public IdentifierCacheKey getCacheKey() {
        GeneralIdentifierCacheKey key = new GeneralIdentifierCacheKey(299, "User Defined Attribute List Option", name);
        return key;
    }

    public String getTableName() {
        return ValAttrListOption.table_name;
    }

    public String getWhereClause() {
        String fixedChoiceName = TransportObject.fixSingleQuotes(fieldMap.get(CHOICE_NAME).toString());
        StringBuffer buffer = new StringBuffer(100);
        // The id is an int, so it goes into the SQL unquoted. Id 42 with choice Red gives
        // VAL_ATTR_INST_ID=42 AND CHOICE_NAME='Red'.
        buffer.append(VAL_ATTR_INST_ID).append("=").append(fieldMap.get(VAL_ATTR_INST_ID));
        buffer.append(" AND ").append(CHOICE_NAME).append("='").append(fixedChoiceName).append("'");
        return buffer.toString();
    }

    public String getIDColumn() {
        return ValAttrListOption.keyNames[0];
    }

    public void initialize(XngObject dataObject) throws LocatorException {
        ValAttrListOption option = (ValAttrListOption) dataObject;
        int attrInstId = option.getVAL_ATTR_INST_ID();
        String choiceName = option.getCHOICE_NAME();
        fieldMap.put(VAL_ATTR_INST_ID, new Integer(attrInstId));
        fieldMap.put(CHOICE_NAME, choiceName);
        // The same example gives the cache name 42|Red.
        name = attrInstId + "|" + choiceName;
    }

    @Override public String getIdField() {
        return getIDColumn();
    }
}
