/*
 * Export rule that, for any card item, returns keys for the ports that CardInstHelper reports on
 * that card, looked up by CARD_INST_ID. Each port id is placed in an otherwise empty PortItem only
 * to get its key. The single instance is shared through getInstance.
 */
package com.pellero.objsync.services.export.rules;

import com.pellero.middle.helper.jdbc.CardInstHelper;
import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.CardItem;
import com.pellero.middle.transport.PortItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.export.ExportOptions;
import com.pellero.objsync.services.export.ExportRule;
import com.pellero.objsync.services.export.RuleException;

import java.sql.SQLException;

public class ChildPortOnCardExportRule implements ExportRule {

    private static ChildPortOnCardExportRule ourInstance = new ChildPortOnCardExportRule();

    public static ChildPortOnCardExportRule getInstance() {
        return ourInstance;
    }

    private ChildPortOnCardExportRule() {
    }

    @Override
    public boolean applyRule(XngObject sourceXngObject, ConnectionJDBC connectionJDBC, ExportOptions options, int depth) throws RuleException {
        return sourceXngObject instanceof CardItem;
    }

    @Override
    public XngKey[] runRule(XngObject sourceDataObject, ConnectionJDBC connection, ExportOptions options, int depth) throws RuleException {
        CardItem card = (CardItem) sourceDataObject;
        try {
            Integer[] portIds = CardInstHelper.getPortIds(card.getCARD_INST_ID(), connection.getConnection());
            // The array starts empty, so a null or empty id array gives no keys instead of null.
            // Two port ids give a two-element key array in the same order.
            XngKey[] portKeys = new XngKey[]{};
            if ((portIds != null) && (portIds.length != 0)) {
                portKeys = new XngKey[portIds.length];
                for (int i=0; i<portIds.length; i++) {
                    PortItem port = new PortItem();
                    port.setInstId(portIds[i]);
                    portKeys[i] = port.getXngKey();
                }
            }
            return portKeys;
        } catch (SQLException e) {
            // SQL errors are wrapped in RuleException, because runRule may throw only that checked
            // exception.
            throw new RuleException(e);
        }
    }

}
