/*
 * Export rule that turns a card wrapper into the keys of the slots it occupies, so those slots are
 * exported along with the card. CardInstHelper.getOccupiedSlots does the lookup on the raw JDBC
 * connection. Each SlotInst it returns is wrapped in a SlotItem only to get its key. One shared
 * instance is used through getInstance.
 */
package com.pellero.objsync.services.export.rules;

import com.pellero.middle.helper.jdbc.CardInstHelper;
import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.SlotItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.middle.transport.generated.SlotInst;
import com.pellero.objsync.data.export.ExportOptions;
import com.pellero.objsync.data.transport.CardWrapper;
import com.pellero.objsync.services.export.ExportRule;
import com.pellero.objsync.services.export.RuleException;

import java.sql.SQLException;

public class CardWithSlotsExportRule implements ExportRule {

    private static CardWithSlotsExportRule ourInstance = new CardWithSlotsExportRule();

    public static CardWithSlotsExportRule getInstance() {
        return ourInstance;
    }

    private CardWithSlotsExportRule() {
    }

    @Override
    public boolean applyRule(XngObject sourceXngObject, ConnectionJDBC connectionJDBC, ExportOptions options, int depth) throws RuleException {
        return sourceXngObject instanceof CardWrapper;
    }

    @Override
    public XngKey[] runRule(XngObject sourceDataObject, ConnectionJDBC connection, ExportOptions options, int depth) throws RuleException {
        CardWrapper item = (CardWrapper) sourceDataObject;
        try {
            SlotInst[] occupiedSlots = CardInstHelper.getOccupiedSlots(item, connection.getConnection());
            // Keys match the slots one to one and in the same order, so two occupied slots give a
            // two-element array. The loop expects getOccupiedSlots to return an array, not null.
            XngKey[] keys = new XngKey[occupiedSlots.length];
            for (int i=0; i<occupiedSlots.length; i++) {
                keys[i] = new SlotItem(occupiedSlots[i]).getXngKey();
            }
            return keys;
        } catch (SQLException e) {
            throw new RuleException(e);
        }
    }
}
