/*
 * Turns the domain items attached to a domain-aware object into export dependencies, one key per
 * item in array order. applyRule returns true only for a DomainObjectI with a non-null, non-empty
 * item array. runRule depends on that check: called without it, a null array would throw.
 */
package com.pellero.objsync.services.export.rules;

import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.DomainItem;
import com.pellero.middle.transport.DomainObjectI;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.export.ExportOptions;
import com.pellero.objsync.services.export.ExportRule;
import com.pellero.objsync.services.export.RuleException;

public class DomainObjectExportRule implements ExportRule {

    private static DomainObjectExportRule ourInstance = new DomainObjectExportRule();

    public static DomainObjectExportRule getInstance() {
        return ourInstance;
    }

    private DomainObjectExportRule() {
    }

    @Override
    public boolean applyRule(XngObject sourceXngObject, ConnectionJDBC connectionJDBC, ExportOptions options, int depth) throws RuleException {
        boolean applyRule = false;
        if (sourceXngObject instanceof DomainObjectI) {
            DomainItem[] domainItems = ((DomainObjectI) sourceXngObject).getDomainItems();
            // An empty array counts as nothing to export, so the rule is skipped rather than run
            // to return no keys.
            if (domainItems != null && domainItems.length > 0) {
                applyRule = true;
            }
        }
        return applyRule;
    }

    @Override
    public XngKey[] runRule(XngObject sourceDataObject, ConnectionJDBC connection, ExportOptions options, int depth) throws RuleException {
        DomainItem[] domainItems = ((DomainObjectI) sourceDataObject).getDomainItems();
        // The output is sized to the item array, so keys line up index by index with the items.
        XngKey[] keys = new XngKey[domainItems.length];
        for (int i = 0; i < keys.length; i++) {
            keys[i] = domainItems[i].getXngKey();
        }
        return keys;
    }
}
