/*
 * For a port wrapper, returns the key of its parent port, built from a new PortItem that holds
 * only the parent port id, or no key when the port has no parent.
 */
package com.pellero.objsync.services.export.rules;

import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.PortItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.export.ExportOptions;
import com.pellero.objsync.data.transport.PortWrapper;
import com.pellero.objsync.services.export.ExportRule;
import com.pellero.objsync.services.export.RuleException;

public class ParentPortExportRule implements ExportRule
{
    private static ParentPortExportRule instance = new ParentPortExportRule();

    private ParentPortExportRule(){/*do nothing*/}

    @Override
    public boolean applyRule(XngObject sourceXngObject, ConnectionJDBC connectionJDBC, ExportOptions options, int depth) throws RuleException
    {
        // Accepts every PortWrapper; whether there is a parent is decided in runRule.
        return sourceXngObject instanceof PortWrapper;
    }

    public static ParentPortExportRule getInstance()
    {
        return instance;
    }

    @Override
    public XngKey[] runRule(XngObject sourceDataObject, ConnectionJDBC connection, ExportOptions options, int depth) throws RuleException
    {
        PortWrapper portWrapper = (PortWrapper) sourceDataObject;
        int portInstId = portWrapper.getPARENT_PORT_INST_ID();
        if(portInstId > 0)
        {
            PortItem item = new PortItem();
            item.setPORT_INST_ID(portInstId);

            XngKey portKey = item.getXngKey();
            return new XngKey[]{portKey};
        }
        else
        {
            // Zero or a negative parent id counts as having no parent, and an empty array adds
            // nothing to the collected keys.
            return new XngKey[0];
        }
    }
}
