/*
 * Export rule that, in hierarchical exports, returns the keys of the number ranges that
 * RmNumberRangeHelper lists under a given range. applyRule runs a count query for ranges whose
 * PARENT_NUMBER_RANGE_INST_ID is this range's id and accepts only when the count is above zero.
 * runRule then asks the helper for the descendant range ids and builds one key per id. Both
 * methods log a failure before wrapping it in RuleException.
 */
package com.pellero.objsync.services.export.rules;

import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.rm.helper.jdbc.RmNumberRangeHelper;
import com.pellero.middle.rm.helper.jdbc.generated.RmNumberRangesJDBC;
import com.pellero.middle.rm.transport.RmNumberRangeItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.export.ExportOptions;
import com.pellero.objsync.services.export.ExportRule;
import com.pellero.objsync.services.export.RuleException;
import com.pellero.util.LoggerFactory;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ChildNumberRangeExportRule implements ExportRule {
	private static final LoggerFactory.Logger log = LoggerFactory.getLogger(ChildNumberRangeExportRule.class);
	
    private static ChildNumberRangeExportRule ourInstance = new ChildNumberRangeExportRule();

    public static ChildNumberRangeExportRule getInstance() {
        return ourInstance;
    }

    private ChildNumberRangeExportRule() {
    }

    @Override
    public boolean applyRule(XngObject sourceXngObject, ConnectionJDBC connectionJDBC, ExportOptions options, int depth) throws RuleException {
        // options is dereferenced with no null check, so it must be non-null when this rule is
        // asked.
        if (!options.isHierarchical()) {
            return false;
        }
        // The object is cast with no type check, so applyRule expects to receive only
        // RmNumberRangeItem objects.
        RmNumberRangeItem item = (RmNumberRangeItem) sourceXngObject;
        try {
            // The range id is concatenated into the WHERE text. Any count of one or more accepts
            // the rule.
            return RmNumberRangesJDBC.countWhere(connectionJDBC.getConnection(), "PARENT_NUMBER_RANGE_INST_ID = " + item.getNUMBER_RANGE_INST_ID()) > 0;
        } catch (SQLException e) {
            log.error("There was an error counting the number of child number ranges", e);
            throw new RuleException(e);
        }
    }

    @Override
    public XngKey[] runRule(XngObject sourceDataObject, ConnectionJDBC connection, ExportOptions options, int depth) throws RuleException {
        List<XngKey> keys = new ArrayList<XngKey>();
        RmNumberRangeItem item = (RmNumberRangeItem) sourceDataObject;
        RmNumberRangeHelper helper = new RmNumberRangeHelper(connection);
        try {
            long[] childIds = helper.getDecendantRangeIds(item.getNUMBER_RANGE_INST_ID());
            // One blank item is reused for the whole loop. Only NUMBER_RANGE_INST_ID is set before
            // each getXngKey call, and each key is read right after its id is set.
            RmNumberRangeItem blank = new RmNumberRangeItem();
            for (long id : childIds) {
                blank.setNUMBER_RANGE_INST_ID(id);
                keys.add(blank.getXngKey());
            }
            return keys.toArray(new XngKey[keys.size()]);
        } catch (Exception e) {
            log.error("There was an error getting the number of child number ranges", e);
            throw new RuleException(e);
        }
    }
}
