/*
 * Collects keys for each UDA value an object carries and for the UDA groups those values belong
 * to. applyRule accepts any UdaProvider except UDC instance and association transfer objects.
 * runRule makes one UdaItem key per list entry, gathers the distinct group names, looks their ids
 * up in VAL_ATTR_GROUP, and adds one group item key per id found. For a RegRangeItem source it
 * uses the iPEx item classes and the iPEx connection, and otherwise the plain classes and the
 * given connection. The UDA keys come first in the result, followed by the group keys.
 */
package com.pellero.objsync.services.export.rules;

import com.pellero.ipexng.transport.RegRangeItem;
import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.helper.jdbc.UtilityHelperJDBC;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.ListItem;
import com.pellero.middle.transport.TransportObject;
import com.pellero.middle.transport.UdaGroupItem;
import com.pellero.middle.transport.UdaItem;
import com.pellero.middle.transport.UdaListItem;
import com.pellero.middle.transport.UdaProvider;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.export.ExportOptions;
import com.pellero.objsync.data.transport.IpexUdaGroupItem;
import com.pellero.objsync.data.transport.IpexUdaItem;
import com.pellero.objsync.services.export.ExportRule;
import com.pellero.objsync.services.export.RuleException;
import com.pellero.udc.services.AssociationInstanceTransferObject;
import com.pellero.udc.services.UDCInstanceTransferObject;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class UdaProviderExportRule implements ExportRule {
    private static UdaProviderExportRule ourInstance = new UdaProviderExportRule();

    public static UdaProviderExportRule getInstance() {
        return ourInstance;
    }

    private UdaProviderExportRule() {
    }

    public boolean applyRule(XngObject sourceXngObject, ConnectionJDBC connectionJDBC, ExportOptions options, int depth) throws RuleException {
        // The UDC instance VO implements UdaProvider too, don't run on that one, it's managed separately
        return sourceXngObject instanceof UdaProvider && !(sourceXngObject instanceof UDCInstanceTransferObject)
                && !(sourceXngObject instanceof AssociationInstanceTransferObject);
    }

    public XngKey[] runRule(XngObject sourceDataObject, ConnectionJDBC connection, ExportOptions options, int depth) throws RuleException {

        // This flag picks both the item classes and the database connection used further down.
        boolean ipex = (sourceDataObject instanceof RegRangeItem);
        UdaProvider udaProvider = (UdaProvider) sourceDataObject;
        List<XngKey> keys = new ArrayList<XngKey>();
        ListItem[] listItems = udaProvider.getUdas();
        // A null or empty list skips the group query, so no "IN ()" clause is ever built, and an
        // empty array is returned.
        if (listItems != null && listItems.length > 0) {
            // The set holds each group name once, so the IN list has no duplicates; its order
            // follows the set's iteration.
            Set<String> grpNames = new HashSet<String>();
            for (ListItem listItem : listItems) {
                // The cast through Object assumes every entry from getUdas is a UdaListItem.
                UdaListItem udaListItem = (UdaListItem) (Object) listItem;
                UdaItem udaItem;
                if (ipex) {
                    udaItem = new IpexUdaItem();
                } else {
                    udaItem = new UdaItem();
                }
                udaItem.setGROUP_NAME(udaListItem.getGroupName());
                udaItem.setATTR_NAME(udaListItem.getUdaName());
                // Each UDA key is identified by group name, attribute name and value instance id.
                udaItem.setVAL_ATTR_INST_ID(udaListItem.getInstId());

                keys.add(udaItem.getXngKey());
                grpNames.add(udaListItem.getGroupName());
            }

            // Create the list of UDAGroup keys
            try {

                StringBuilder sb = new StringBuilder("SELECT GROUP_INST_ID FROM VAL_ATTR_GROUP WHERE GROUP_NAME IN (");
                int i = 0;
                // A separator goes after every name but the last, so {"A", "B"} gives "... IN
                // ('A', 'B')".
                for (String grpName : grpNames) {
                    // Each name passes through fixSingleQuotes before being wrapped in quotes.
                    String fixedGroupName = TransportObject.fixSingleQuotes(grpName);
                    sb.append("'").append(fixedGroupName).append("'");
                    if (i < grpNames.size() - 1) {
                        sb.append(", ");
                    }
                    i++;
                }
                sb.append(")");

                // Use the iPEx connection if we are dealing with iPEx objects
                Connection dbConnection = connection.getConnection();
                // iPEx objects are looked up through the client session's iPEx connection instead.
                if (ipex) {
                    dbConnection = connection.getClientSession().getIPexConnection().getConnection();
                }
                Integer [] udaGroupIds = (Integer[]) UtilityHelperJDBC.doArrayQuery(dbConnection, sb.toString(), null, Integer.class);

                // A null result adds no group keys, and the UDA keys are still returned.
                if (udaGroupIds != null) {

                    for (Integer udaGroupId : udaGroupIds) {
                        UdaGroupItem udaGroupItem;
                        if (ipex) {
                            udaGroupItem = new IpexUdaGroupItem();
                        } else {
                            udaGroupItem = new UdaGroupItem();
                        }
                        udaGroupItem.setGROUP_INST_ID(udaGroupId);
                        keys.add(udaGroupItem.getXngKey());
                    }

                }
            } catch (SQLException e) {
                // SQL errors are wrapped without logging here.
                throw new RuleException(e);
            }
        }

        XngKey[] xngKeys = keys.toArray(new XngKey[keys.size()]);
        return xngKeys;
    }
}
