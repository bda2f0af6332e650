/*
 * Export rule that, for a port wrapper, queries PORTVIEW for rows whose PARENT_PORT_INST_ID is
 * that port's id and returns one key per child port. runRule reads the id from the wrapper and
 * delegates to queryChildPortKeys. That method binds the id into a prepared statement and hands it
 * to JDBCTools.executeSQL along with a ResultSetCommand callback that builds the keys. The
 * callback appends to a list that the outer method then returns as an array.
 */
package com.pellero.objsync.services.export.rules;

import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.PortItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.export.ExportOptions;
import com.pellero.objsync.data.transport.PortWrapper;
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

public class ChildPortsExportRule implements ExportRule {

    /**
     * The parent id is bound as a parameter rather than concatenated into the SQL text.
     */
    private static String GET_CHILD_PORTS_IDS = "SELECT PORT_INST_ID FROM PORTVIEW WHERE PARENT_PORT_INST_ID=?";
    private static ChildPortsExportRule instance = new ChildPortsExportRule();

    private ChildPortsExportRule () {
    }

    @Override
    public boolean applyRule(XngObject sourceXngObject, ConnectionJDBC connectionJDBC, ExportOptions options, int depth) throws RuleException {
        return sourceXngObject instanceof PortWrapper;
    }

    public static ChildPortsExportRule getInstance() {
        return instance;
    }

    @Override
    public XngKey[] runRule(XngObject sourceDataObject, ConnectionJDBC connection, ExportOptions options, int depth) throws RuleException {
        PortWrapper portWrapper = (PortWrapper) sourceDataObject;
        int portInstId = portWrapper.getPORT_INST_ID();
        List<XngKey> childPortsKeys = queryChildPortKeys(portInstId, connection);
        return childPortsKeys.toArray(new XngKey[childPortsKeys.size()]);
    }

    private List<XngKey> queryChildPortKeys(int parentPortInstId, ConnectionJDBC connection) throws RuleException {
        // The list is final so the anonymous callback can add to it. It is returned after
        // executeSQL, so a query with no rows gives an empty list.
        final List<XngKey> keys = new ArrayList<XngKey>(10);
        ResultSetCommand command = new ResultSetCommand() {
            @Override
            public void processResultSet(ResultSet results) throws SQLException {
                while (results.next()) {
                    // Only the first column, PORT_INST_ID, is read. Each key comes from a new
                    // PortItem that carries just that id.
                    int instId = results.getInt(1);
                    PortItem item = new PortItem();
                    item.setPORT_INST_ID(instId);
                    keys.add(item.getXngKey());
                }
            }
        };
        try {
            Connection dbConnection = connection.getConnection();
            PreparedStatement preparedStatement = dbConnection.prepareStatement(GET_CHILD_PORTS_IDS);
            preparedStatement.setInt(1, parentPortInstId);
            JDBCTools.executeSQL(preparedStatement, dbConnection, command);
            return keys;
        } catch (SQLException e) {
            throw new RuleException(e);
        }
    }

}
