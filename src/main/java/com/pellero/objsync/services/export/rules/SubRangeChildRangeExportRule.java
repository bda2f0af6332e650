/*
 * Finds the direct child sub ranges of an IP sub range under hierarchical export. applyRule counts
 * the IP_SUB_RANGE_INST rows whose parent is this sub range and applies only if there is at least
 * one. runRule selects the same rows and turns each id into a SubRangeItem key. Each call reaches
 * one level down.
 */
package com.pellero.objsync.services.export.rules;

import com.pellero.ipexng.helper.jdbc.generated.IpSubRangeInstJDBC;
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

public class SubRangeChildRangeExportRule implements ExportRule {
    private final static LoggerFactory.Logger log = LoggerFactory.getLogger(SubRangeChildRangeExportRule.class);

    private static SubRangeChildRangeExportRule ourInstance = new SubRangeChildRangeExportRule();

    public static SubRangeChildRangeExportRule getInstance() {
        return ourInstance;
    }

    private SubRangeChildRangeExportRule() {
    }

    @Override
    public boolean applyRule(XngObject sourceXngObject,
                             ConnectionJDBC connectionJDBC,
                             ExportOptions options, int depth) throws RuleException {
        // Only apply rule if hierarchical
        if ( !options.isHierarchical() ) {
            return false;
        }

        // Only apply to IP Sub Range Items
        if ( !(sourceXngObject instanceof SubRangeItem) ) {
            return false;
        }

        SubRangeItem item = (SubRangeItem) sourceXngObject;
        try {
            // The filter is built by joining the numeric id onto the column condition. For sub
            // range 7 with children 8 and 9, the count is 2 and the rule applies.
            return IpSubRangeInstJDBC.countWhere(connectionJDBC.getConnection(), "PARENT_SUB_RANGE_INST_ID = " + item.getSUB_RANGE_INST_ID()) > 0;
        } catch (SQLException e) {
            // A failed count is logged and rethrown, so rule selection stops rather than guessing.
            log.error("There was an error counting the number of sub ranges", e);
            throw new RuleException(e);
        }
    }

    @Override
    public XngKey[] runRule(final XngObject sourceDataObject, final ConnectionJDBC connection, ExportOptions options, int depth) throws RuleException {
        List<XngKey> keys = new ArrayList<>();

        SubRangeItem item = (SubRangeItem)sourceDataObject;

        try {
            // This is the same parent condition as the count, so the children found here match
            // those counted unless rows changed in between.
            String sql = "select SUB_RANGE_INST_ID from IP_SUB_RANGE_INST where PARENT_SUB_RANGE_INST_ID = " + item.getSUB_RANGE_INST_ID();
            // No bind parameters are passed, and each row's id is read as an Integer.
            Integer [] subRangeIds = (Integer []) UtilityHelperJDBC.doArrayQuery(connection.getConnection(), sql, null, Integer.class);
            // One item is reused, with its id replaced before each key is read.
            SubRangeItem blank = new SubRangeItem();
            for ( Integer subRangeId : subRangeIds ) {
                blank.setSUB_RANGE_INST_ID(subRangeId);
                keys.add(blank.getXngKey());
            }
            return  keys.toArray(new XngKey[keys.size()]);
        } catch (Exception e) {
            log.error("There was an error looking up sub ranges for a sub range", e);
            throw new RuleException(e);
        }

    }
}
