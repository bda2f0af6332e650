/*
 * Export rule that, when a CircPathItem is exported hierarchically, finds the paths it is related
 * to and returns their keys. applyRule decides whether the rule runs: the options must be present
 * and hierarchical, and the source must be a CircPathItem. runRule then reads the path's
 * relationship records and loads each related path through a CircPathHelper on the caller's
 * connection. It collects each loaded path's key. Both NonfatalMTException and SQLException reach
 * the caller wrapped in a RuleException.
 */
package com.pellero.objsync.services.export.rules;

import com.pellero.middle.exceptions.NonfatalMTException;
import com.pellero.middle.helper.jdbc.CircPathHelper;
import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.CircPathItem;
import com.pellero.middle.transport.PathRelationshipItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.export.ExportOptions;
import com.pellero.objsync.services.export.ExportRule;
import com.pellero.objsync.services.export.RuleException;

import java.sql.SQLException;
import java.util.ArrayList;

/**
 * PathRelationshipExportRule provides the rule for applying an export
 * operation on a path relationship.
 */
public class PathRelationshipExportRule implements ExportRule {

    /**
     * One shared instance is created when the class loads; the constructor is private, so callers
     * reach it only through getInstance.
     */
    private static PathRelationshipExportRule ourInstance = new PathRelationshipExportRule();

    /**
     * Singleton
     */
    public static PathRelationshipExportRule getInstance() {
        return ourInstance;
    }

    private PathRelationshipExportRule() {

    }

    public boolean applyRule(XngObject sourceXngObject, ConnectionJDBC connectionJDBC, ExportOptions options, int depth) throws RuleException {
        return options != null && options.isHierarchical() && sourceXngObject instanceof CircPathItem;
    }

    public XngKey[] runRule(XngObject sourceDataObject, ConnectionJDBC connection, ExportOptions options, int depth) throws RuleException {

        CircPathHelper helper = new CircPathHelper(connection);

        CircPathItem pathItem = (CircPathItem) sourceDataObject;

        ArrayList<XngKey> keys = new ArrayList<XngKey>();

        try {
            PathRelationshipItem[] relationships = pathItem.getRelationships();

            for (PathRelationshipItem relationship : relationships) {
                // A relationship is followed only when this path is its PATH_INST_ID1 side; a
                // record that names this path only as PATH_INST_ID2 adds nothing.
                if (relationship.getPATH_INST_ID1() == pathItem.getInstId()) {
                    // Each matching relationship costs one separate helper lookup, which loads the
                    // full related path just to read its key.
                    CircPathItem relatedPath = helper.getItem(relationship.PATH_INST_ID2);
                    keys.add(relatedPath.getXngKey());
                }
            }
            return keys.toArray(new XngKey[0]);

        } catch (NonfatalMTException e) {
            throw new RuleException(e);
        } catch (SQLException e) {
            throw new RuleException(e);
        }
    }
}
