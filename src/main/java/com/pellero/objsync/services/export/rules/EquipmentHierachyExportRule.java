/*
 * In hierarchical exports, lists the direct children of an equipment instance and returns one key
 * per child. runRule binds the parent's EQUIP_INST_ID to a prepared query and hands the statement,
 * the connection and a result-set callback to JDBCTools.executeSQL. The callback fills the shared
 * keys list, which is turned into an array once the call returns. This query reads only one level
 * below the given equipment.
 */
package com.pellero.objsync.services.export.rules;

import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.EquipmentItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.export.ExportOptions;
import com.pellero.objsync.services.export.ExportRule;
import com.pellero.objsync.services.export.RuleException;
import com.pellero.util.database.JDBCTools;
import com.pellero.util.database.ResultSetCommand;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class EquipmentHierachyExportRule implements ExportRule {

    private static EquipmentHierachyExportRule ourInstance = new EquipmentHierachyExportRule();
    /**
     * Selects the ids of the rows whose PARENT_EQ_INST_ID equals the bound parameter.
     */
    private static String GET_CHILDREN_IDS = "SELECT EQUIP_INST_ID FROM EQUIP_INST WHERE PARENT_EQ_INST_ID=?";

    public static EquipmentHierachyExportRule getInstance() {
        return ourInstance;
    }

    private EquipmentHierachyExportRule() {
    }

    @Override
    public boolean applyRule(XngObject sourceXngObject, ConnectionJDBC connectionJDBC, ExportOptions options, int depth) throws RuleException {
        // Non-hierarchical exports skip children entirely, whatever the object type.
        return options.isHierarchical() && (sourceXngObject instanceof EquipmentItem);
    }

    @Override
    public XngKey[] runRule(XngObject sourceDataObject, ConnectionJDBC connection, ExportOptions options, int depth) throws RuleException {
        // The list is final so the anonymous callback can append to it; the callback and the
        // return statement share this list.
        final List<XngKey> keys = new ArrayList<>(10);
        ResultSetCommand command = new ResultSetCommand() {
            @Override
            public void processResultSet(ResultSet results) throws SQLException {
                while (results.next()) {
                    int instId = results.getInt(1);
                    // Only the id is set on a new item, which is all that is needed to build its
                    // key, so no child row is loaded.
                    EquipmentItem item = new EquipmentItem();
                    item.setEQUIP_INST_ID(instId);
                    keys.add(item.getXngKey());
                }
            }
        };

        try {
            Connection dbConnection = connection.getConnection();
            PreparedStatement preparedStatement = dbConnection.prepareStatement(GET_CHILDREN_IDS);
            preparedStatement.setInt(1, ((EquipmentItem) sourceDataObject).getEQUIP_INST_ID());
            JDBCTools.executeSQL(preparedStatement, dbConnection, command);
            return keys.toArray(new XngKey[0]);
        } catch (SQLException e) {
            throw new RuleException(e);
        }
    }
}
