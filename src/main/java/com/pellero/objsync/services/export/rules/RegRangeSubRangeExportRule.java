/*
 * Export rule that, in hierarchical exports, pulls in the top-level sub ranges of a RegRangeItem.
 * applyRule first checks the options and the source type. It then counts the IP_SUB_RANGE_INST
 * rows for the range that have no parent sub range. runRule selects the ids of rows that match the
 * same filter and turns each id into a SubRangeItem key.
 */
package com.pellero.objsync.services.export.rules;

import com.pellero.ipexng.helper.jdbc.generated.IpSubRangeInstJDBC;
import com.pellero.ipexng.transport.RegRangeItem;
import com.pellero.ipexng.transport.SubRangeItem;
import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.helper.jdbc.UtilityHelperJDBC;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.export.ExportOptions;
import com.pellero.objsync.services.export.ExportRule;
import com.pellero.objsync.services.export.RuleException;
import com.pellero.util.LoggerFactory;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class RegRangeSubRangeExportRule implements ExportRule {
    private static final LoggerFactory.Logger log = LoggerFactory.getLogger(RegRangeSubRangeExportRule.class);

    private static RegRangeSubRangeExportRule ourInstance = new RegRangeSubRangeExportRule();

    public static RegRangeSubRangeExportRule getInstance() {
        return ourInstance;
    }

    private RegRangeSubRangeExportRule() {
    }

    public boolean applyRule(XngObject sourceXngObject, ConnectionJDBC connectionJDBC, ExportOptions options, int depth) throws RuleException {
        // The options are read without a null check, so a caller must pass a non-null
        // ExportOptions to this rule.
        if (!options.isHierarchical()) {
            return false;
        }

        if (!(sourceXngObject instanceof RegRangeItem)) {
            return false;
        }

        RegRangeItem item = (RegRangeItem) sourceXngObject;
        try {
            // Only direct children count: for a range that holds sub ranges 5 and 7, with 9 under
            // 5, the filter sees 5 and 7 but not 9.
            String sql = "REG_RANGE_INST_ID = " + item.getREG_RANGE_INST_ID() + " and PARENT_SUB_RANGE_INST_ID is null";
            return IpSubRangeInstJDBC.countWhere(connectionJDBC.getConnection(), sql) > 0;
        } catch (SQLException e) {
            log.error("There was an error counting the number of sub ranges", e);
            throw new RuleException(e);
        }
    }

    public XngKey[] runRule(XngObject sourceDataObject, ConnectionJDBC connection, ExportOptions options, int depth) throws RuleException {
        List<com.pellero.middle.key.XngKey> keys = new ArrayList<com.pellero.middle.key.XngKey>();
        RegRangeItem item = (RegRangeItem) sourceDataObject;
        try {
            String sql = "select SUB_RANGE_INST_ID from IP_SUB_RANGE_INST where REG_RANGE_INST_ID = " + item.getREG_RANGE_INST_ID() + " and PARENT_SUB_RANGE_INST_ID is null";
            // Parameters are passed as null because the range id is already written into the SQL
            // text; each selected SUB_RANGE_INST_ID comes back as an Integer.
            Integer[] subRangeIds = (Integer[]) UtilityHelperJDBC.doArrayQuery(connection.getConnection(), sql, (Object[])null, Integer.class);
            // A single SubRangeItem is reused, and its id is reset before each key is taken, so
            // the keys follow the order in which the ids come back.
            SubRangeItem blank = new SubRangeItem();
            for (Integer subRangeId : subRangeIds) {
                blank.setSUB_RANGE_INST_ID(subRangeId);
                keys.add(blank.getXngKey());
            }
            return keys.toArray(new XngKey[keys.size()]);
        } catch (Exception e) {
            log.error("There was an error looking up sub ranges for a regional range", e);
            throw new RuleException(e);
        }
    }
}
