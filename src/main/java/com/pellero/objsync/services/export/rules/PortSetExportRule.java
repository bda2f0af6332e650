/*
 * Export rule for a PortSet that gathers the dependency keys of its ports. runRule hands each
 * PortWrapper back to ExportRuleFactory.runRules with the same connection, options and depth.
 * Every rule that matches a port therefore contributes its keys. The results are merged into one
 * list without repeats.
 */
package com.pellero.objsync.services.export.rules;

import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.export.ExportOptions;
import com.pellero.objsync.data.transport.PortSet;
import com.pellero.objsync.data.transport.PortWrapper;
import com.pellero.objsync.services.export.ExportRule;
import com.pellero.objsync.services.export.RuleException;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of the ExportRule interface to deal with PortSet data objects.
 */
public class PortSetExportRule implements ExportRule {

    private static PortSetExportRule ourInstance = new PortSetExportRule();

    /**
     * Singleton
     */
    public static PortSetExportRule getInstance() {
        return ourInstance;
    }

    private PortSetExportRule() {

    }

    public boolean applyRule(XngObject sourceXngObject, ConnectionJDBC connectionJDBC, ExportOptions options, int depth) throws RuleException {
        return sourceXngObject instanceof PortSet;
    }

    public XngKey[] runRule(XngObject sourceDataObject, ConnectionJDBC connection, ExportOptions options, int depth) throws RuleException {
        List<XngKey> keys = new ArrayList<XngKey>(10);
        PortSet portSet = (PortSet) sourceDataObject;

        PortWrapper[] ports = portSet.getPorts();
        for(PortWrapper port : ports) {
            // Depth is passed on unchanged, so ports are judged at the same level as the set
            // itself.
            List<XngKey> xngKeys = ExportRuleFactory.runRules(port, connection, options, depth);
            for(XngKey xngKey : xngKeys) {
                // Duplicates are found through contains, which uses XngKey equality, and the
                // first-seen order is kept: if port A yields k1,k2 and port B yields k2,k3, the
                // result is k1,k2,k3.
                if (!keys.contains(xngKey)) {
                    keys.add(xngKey);
                }                
            }
        }
        return keys.toArray(new XngKey[0]);
    }
}
