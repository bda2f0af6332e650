/*
 * Export rule that expands a composite object by running the export rules on each of its
 * sub-objects and merging the keys. It does no database work itself. ExportRuleFactory.runRules
 * does the work for each sub-object, using the same connection, options and depth.
 */
package com.pellero.objsync.services.export.rules;

import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.export.ExportOptions;
import com.pellero.objsync.data.transport.CompositeObject;
import com.pellero.objsync.services.export.ExportRule;
import com.pellero.objsync.services.export.RuleException;

import java.util.ArrayList;
import java.util.List;

public class CompositeObjectExportRule implements ExportRule {

    private static CompositeObjectExportRule ourInstance = new CompositeObjectExportRule();

    public static CompositeObjectExportRule getInstance() {
        return ourInstance;
    }

    private CompositeObjectExportRule() {
    }

    @Override
    public boolean applyRule(XngObject sourceXngObject, ConnectionJDBC connectionJDBC, ExportOptions options, int depth) throws RuleException {
        return sourceXngObject instanceof CompositeObject;
    }

    @Override
    public XngKey[] runRule(XngObject sourceDataObject, ConnectionJDBC connection, ExportOptions options, int depth) throws RuleException {
        List<XngKey> keys = new ArrayList<XngKey>(100);
        CompositeObject dataObject = (CompositeObject) sourceDataObject;
        List<XngObject> subObjects = dataObject.getSubObjects();
        // Keys are appended in sub-object order, and duplicates across sub-objects are kept. depth
        // is passed on unchanged, not incremented. An empty sub-object list gives an empty array.
        for (XngObject subObject : subObjects) {
            List<XngKey> ruleKeys = ExportRuleFactory.runRules(subObject, connection, options, depth);
            keys.addAll(ruleKeys);
        }
        return keys.toArray(new XngKey[0]);
    }
}
