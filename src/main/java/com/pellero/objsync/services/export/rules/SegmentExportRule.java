package com.pellero.objsync.services.export.rules;

import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.helper.jdbc.generated.CircBwJDBC;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.SegmentItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.middle.transport.generated.CircBw;
import com.pellero.objsync.data.export.ExportOptions;
import com.pellero.objsync.services.export.ExportRule;
import com.pellero.objsync.services.export.RuleException;

import java.sql.SQLException;

/**
 * This will perform the default export rule for SegmentItems, which will return
 * the bandwidth (circBw) row of the segment.
 */
public class SegmentExportRule implements ExportRule {
    private static SegmentExportRule ourInstance = new SegmentExportRule();

    /**
     * This will get the one and only instance of this rule.
     *
     * @return The singleton instance
     */
    public static SegmentExportRule getInstance() {
        return ourInstance;
    }

    /**
     * Private constructor for the singleton.
     */
    private SegmentExportRule() {
    }

    @Override
    public boolean applyRule(XngObject sourceXngObject, ConnectionJDBC connectionJDBC, ExportOptions options, int depth) throws RuleException {
        return (sourceXngObject instanceof SegmentItem);
    }

    /**
     * Returns exactly one key, that of the circBw row named by the segment's BANDWIDTH value. Only
     * SQLException is wrapped in RuleException; other exceptions propagate unchanged.
     */
    @Override
    public XngKey[] runRule(XngObject sourceDataObject, ConnectionJDBC connection, ExportOptions options, int depth) throws RuleException {
        SegmentItem item = (SegmentItem)sourceDataObject;

        // Grab the bandwidth from the segment item
        String bandwidth = item.getBANDWIDTH();

        try {
            // Now, load the circBw row and return its key
            CircBw circBw = CircBwJDBC.findByPrimaryKey(connection.getConnection(), bandwidth);

            return new XngKey[] {circBw.getXngKey()};
        } catch (SQLException e) {
            throw new RuleException(e);
        }
    }
}
