/*
 * Export rule that, in hierarchical exports, returns keys for the circ_inst rows whose parent
 * column equals a segment's inst id. applyRule accepts only SegmentItem objects, and only when
 * options are hierarchical. runRule prepares the child query, binds the id, and lets
 * JDBCTools.executeSQL drive a ResultSetCommand callback that turns each row into a SegmentItem
 * key.
 */
package com.pellero.objsync.services.export.rules;

import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.SegmentItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.export.ExportOptions;
import com.pellero.objsync.services.export.ExportRule;
import com.pellero.objsync.services.export.RuleException;
import com.pellero.util.LoggerFactory;
import com.pellero.util.database.JDBCTools;
import com.pellero.util.database.ResultSetCommand;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ChildSegmentExportRule implements ExportRule {

    private static ChildSegmentExportRule ourInstance = new ChildSegmentExportRule();
    private static final String CHILD_QUERY = "select circ_inst_id from circ_inst where parent = ?";
    private static final LoggerFactory.Logger log = LoggerFactory.getLogger(ChildSegmentExportRule.class);

    public static ChildSegmentExportRule getInstance() {
        return ourInstance;
    }

    private ChildSegmentExportRule() {
    }

    @Override
    public boolean applyRule(XngObject sourceXngObject, ConnectionJDBC connectionJDBC, ExportOptions options, int depth) throws RuleException {
        // isHierarchical is called before the type check and with no null guard, so options must
        // be non-null here, unlike in the cable rules.
        return options.isHierarchical() && sourceXngObject instanceof SegmentItem;
    }

    @Override
    public XngKey[] runRule(XngObject sourceDataObject, ConnectionJDBC connection, ExportOptions options, int depth) throws RuleException {
        SegmentItem parentSegment = (SegmentItem) sourceDataObject;
        int instId = parentSegment.getInstId();
        PreparedStatement preparedStatement = null;
        try {
            final List<XngKey> keys = new ArrayList<XngKey>();
            preparedStatement = connection.getConnection().prepareStatement(CHILD_QUERY);
            // The segment's inst id fills the single parent placeholder in CHILD_QUERY.
            preparedStatement.setInt(1, instId);
            ResultSetCommand command = new ResultSetCommand() {

                @Override
                public void processResultSet(ResultSet results) throws SQLException {
                    while (results.next()) {
                        // The id is read as an int and widened to long for setInstId. Each row
                        // gets a fresh SegmentItem, so every key is built from its own item.
                        long childInstId = results.getInt(1);
                        SegmentItem item = new SegmentItem();
                        item.setInstId(childInstId);
                        XngKey childKey = item.getXngKey();
                        keys.add(childKey);

                    }
                }
            };
            // The connection is fetched again from ConnectionJDBC for executeSQL. The collected
            // keys become the result array afterwards, and with no child rows that array is empty.
            JDBCTools.executeSQL(preparedStatement, connection.getConnection(), command);
            return keys.toArray(new XngKey[0]);
        } catch (SQLException e) {
            throw new RuleException(e);
        }
    }
}
