/*
 * Reports the user data type that a UDA item refers to as a key to export with it. applyRule
 * accepts only a UdaItem whose DATA_TYPE_INST_ID is above zero. runRule builds a data type item of
 * the matching kind, carrying that id, and returns its key.
 */
package com.pellero.objsync.services.export.rules;

import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.UdaItem;
import com.pellero.middle.transport.UserDataTypeItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.export.ExportOptions;
import com.pellero.objsync.data.transport.IpexUdaItem;
import com.pellero.objsync.data.transport.IpexUserDataTypeItem;
import com.pellero.objsync.services.export.ExportRule;
import com.pellero.objsync.services.export.RuleException;

public class UdaItemExportRule implements ExportRule {
    private static UdaItemExportRule ourInstance = new UdaItemExportRule();

    public static UdaItemExportRule getInstance() {
        return ourInstance;
    }

    private UdaItemExportRule() {
    }

    public boolean applyRule(XngObject sourceXngObject, ConnectionJDBC connectionJDBC, ExportOptions options, int depth) throws RuleException {
        boolean isUda = sourceXngObject instanceof UdaItem;
        // The isUda test short-circuits before the cast, so non-UDA objects never reach it; an id
        // of 0 or below means no data type is linked.
        boolean hasUserDataType = isUda && (((UdaItem)sourceXngObject).getDATA_TYPE_INST_ID() > 0);
        boolean apply = isUda && hasUserDataType;

        return apply;
    }

    public XngKey[] runRule(XngObject sourceDataObject, ConnectionJDBC connection, ExportOptions options, int depth) throws RuleException {

        UdaItem item = (UdaItem)sourceDataObject;
        UserDataTypeItem dataType;

        // An IpexUdaItem gets an IpexUserDataTypeItem, so the key is produced by the iPEx variant
        // of the class.
        if (item instanceof IpexUdaItem) {
            dataType = new IpexUserDataTypeItem();
        } else {
            dataType = new UserDataTypeItem();
        }
        dataType.setDATA_TYPE_INST_ID(item.getDATA_TYPE_INST_ID());

        // Always exactly one key.
        return new XngKey[]{dataType.getXngKey()};
    }
}
