/*
 * For a port template, returns the key of its parent port template, built from a new
 * PortTemplateItem whose template id is set to the parent id of the source.
 */
package com.pellero.objsync.services.export.rules;

import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.PortTemplateItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.export.ExportOptions;
import com.pellero.objsync.services.export.ExportRule;
import com.pellero.objsync.services.export.RuleException;

public class ParentPortTemplateExportRule implements ExportRule
{
    private static ParentPortTemplateExportRule ourInstance = new ParentPortTemplateExportRule();

    public static ParentPortTemplateExportRule getInstance()
    {
        return ourInstance;
    }

    private ParentPortTemplateExportRule()
    {
    }

    @Override
    public boolean applyRule(XngObject sourceXngObject, ConnectionJDBC connectionJDBC, ExportOptions options, int depth) throws RuleException
    {
        // The cast is unconditional. In ExportRuleFactory, this rule is listed only under
        // PortTemplateWrapper.
        PortTemplateItem item = (PortTemplateItem) sourceXngObject;
        // Filters out templates without a positive parent id, so runRule can use the id without
        // checking it again.
        return item.getPARENT_PORT_INST_ID() > 0;
    }

    @Override
    public XngKey[] runRule(XngObject sourceDataObject, ConnectionJDBC connection, ExportOptions options, int depth) throws RuleException
    {
        PortTemplateItem item = (PortTemplateItem) sourceDataObject;
        PortTemplateItem parentItem = new PortTemplateItem();
        // The parent id is read from PARENT_PORT_INST_ID but stored as the parent's
        // PORT_TPLT_INST_ID. For example, a parent id of 7 gives the key of the template whose
        // PORT_TPLT_INST_ID is 7.
        parentItem.setPORT_TPLT_INST_ID(item.getPARENT_PORT_INST_ID());

        return new XngKey[]{parentItem.getXngKey()};
    }
}
