/*
 * For a port wrapper, returns the key of the card the port sits on; it is built by filling only
 * the card instance id into a new CardItem.
 */
package com.pellero.objsync.services.export.rules;

import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.CardItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.export.ExportOptions;
import com.pellero.objsync.data.transport.PortWrapper;
import com.pellero.objsync.services.export.ExportRule;
import com.pellero.objsync.services.export.RuleException;

public class ParentCardForPortExportRule implements ExportRule
{
    private static ParentCardForPortExportRule instance = new ParentCardForPortExportRule();

    private ParentCardForPortExportRule() {/*do nothing*/}

    public static ParentCardForPortExportRule getInstance()
    {
        return instance;
    }

    @Override
    public boolean applyRule(XngObject sourceXngObject, ConnectionJDBC connectionJDBC, ExportOptions options, int depth) throws RuleException
    {
        // Applies to every PortWrapper with no further check, so any port exported through the
        // factory reaches runRule.
        return sourceXngObject instanceof PortWrapper;
    }

    @Override
    public XngKey[] runRule(XngObject sourceDataObject, ConnectionJDBC connection, ExportOptions options, int depth) throws RuleException
    {
        PortWrapper portWrapper = (PortWrapper) sourceDataObject;
        int cardInstId = portWrapper.getCARD_INST_ID();
        if(cardInstId > 0)
        {
            CardItem item = new CardItem();
            item.setCARD_INST_ID(cardInstId);

            XngKey cardKey = item.getXngKey();
            return new XngKey[]{cardKey};
        }
        else
        {
            // A port with no positive card id throws instead of returning an empty array, and that
            // aborts the whole runRules call for this port.
            throw new RuleException("CARD_INST_ID is not set for PortWrapper instance!");
        }
    }
}
