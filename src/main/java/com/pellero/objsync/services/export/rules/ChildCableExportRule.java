/*
 * Export rule that, in hierarchical exports, returns the keys of the cables that CableInstHelper
 * reports as children of a cable instance. applyRule accepts only when options are present and
 * hierarchical and the object is a CableInstItem. runRule then loads the children by the parent's
 * CABLE_INST_ID and maps each child to its key.
 */
package com.pellero.objsync.services.export.rules;

import com.pellero.middle.helper.jdbc.CableInstHelper;
import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.CableInstItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.export.ExportOptions;
import com.pellero.objsync.services.export.ExportRule;
import com.pellero.objsync.services.export.RuleException;

import java.sql.SQLException;

public class ChildCableExportRule implements ExportRule {

    private static ChildCableExportRule ourInstance = new ChildCableExportRule();

    public static ChildCableExportRule getInstance() {
        return ourInstance;
    }

    private ChildCableExportRule() {
    }

    @Override
    public boolean applyRule(XngObject sourceXngObject, ConnectionJDBC connectionJDBC, ExportOptions options, int depth) throws RuleException {
        // Null options make the rule decline rather than throw.
        return options != null && options.isHierarchical() && sourceXngObject instanceof CableInstItem;
    }

    @Override
    public XngKey[] runRule(XngObject sourceDataObject, ConnectionJDBC connection, ExportOptions options, int depth) throws RuleException {
        CableInstHelper helper = new CableInstHelper(connection);
        CableInstItem parentCable = (CableInstItem) sourceDataObject;
        CableInstItem[] children;
        try {
            children = helper.getChildren(parentCable.getCABLE_INST_ID());
        } catch (SQLException e) {
            throw new RuleException(e);
        }
        XngKey[] childKeys;
        // A null child array from the helper becomes an empty key array, so callers always get an
        // array. Three children give a three-element array in helper order.
        if (children == null) {
            childKeys = new XngKey[0];
        } else {
            childKeys = new XngKey[children.length];
            for (int i=0; i<children.length; i++) {
                CableInstItem child = children[i];
                childKeys[i] = child.getXngKey();
            }
        }
        return childKeys;
    }

}
