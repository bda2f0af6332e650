package com.pellero.objsync.services.export.rules;

import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.ResourceTreeItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.export.ExportOptions;
import com.pellero.objsync.services.export.ExportRule;
import com.pellero.objsync.services.export.RuleException;

import java.util.ArrayList;
import java.util.List;

/**
 * This will perform the default export rule for ResourceTreeItems, which will return
 * the parent of the item.  Applied again to each parent, this loads all of the parents.
 */
public class ResourceTreeItemExportRule implements ExportRule {
    private static ResourceTreeItemExportRule ourInstance = new ResourceTreeItemExportRule();

    /**
     * This will get the one and only instance of this rule.
     *
     * @return The singleton instance
     */
    public static ResourceTreeItemExportRule getInstance() {
        return ourInstance;
    }

    /**
     * Private constructor for the singleton.
     */
    private ResourceTreeItemExportRule() {
    }

    @Override
    public boolean applyRule(XngObject sourceXngObject, ConnectionJDBC connectionJDBC, ExportOptions options, int depth) throws RuleException {
        return (sourceXngObject instanceof ResourceTreeItem);
    }

    /**
     * Returns at most one key, the parent's. Because the rule applies again to that parent, the
     * export climbs the tree until a parent id below 4 is reached.
     */
    @Override
    public XngKey[] runRule(XngObject sourceDataObject, ConnectionJDBC connection, ExportOptions options, int depth) throws RuleException {
        ResourceTreeItem item = (ResourceTreeItem)sourceDataObject;

        // First, get the parent and queue it up
        int parentId = item.getPARENT_ID();

        // A parent id below 4 ends the climb with an empty array, so no further parent is queued.
        if (parentId < 4) {
            return new XngKey[0];
        }

        // Create a blank parent item to build its key
        ResourceTreeItem parent = new ResourceTreeItem();
        // A blank item holding only the parent id is used to build the key; the parent row is not
        // loaded here.
        parent.setInstId(parentId);
        XngKey parentKey = parent.getXngKey();

        List<XngKey> keys = new ArrayList<XngKey>();
        keys.add(parentKey);

        // Return the data to the caller
        return keys.toArray(new XngKey[keys.size()]);
    }
}
