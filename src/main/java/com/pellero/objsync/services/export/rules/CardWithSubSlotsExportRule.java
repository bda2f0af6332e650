/*
 * Export rule that, for a card wrapper, finds the slots under that card and returns their keys, so
 * sub-slots are exported with the card. A CardItem serves only as a search filter, built from the
 * wrapper's card and equipment ids. Each SlotInst found is wrapped in a SlotItem to get its key.
 */
package com.pellero.objsync.services.export.rules;

import com.pellero.middle.helper.jdbc.CardInstHelper;
import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.CardItem;
import com.pellero.middle.transport.SlotItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.middle.transport.generated.SlotInst;
import com.pellero.objsync.data.export.ExportOptions;
import com.pellero.objsync.data.transport.CardWrapper;
import com.pellero.objsync.services.export.ExportRule;
import com.pellero.objsync.services.export.RuleException;

import java.sql.SQLException;

public class CardWithSubSlotsExportRule implements ExportRule {

    private static CardWithSubSlotsExportRule instance = new CardWithSubSlotsExportRule();

    public static CardWithSubSlotsExportRule getInstance() {
        return instance;
    }

    @Override
    public boolean applyRule(XngObject sourceXngObject, ConnectionJDBC connectionJDBC, ExportOptions options, int depth) throws RuleException {
        return sourceXngObject instanceof CardWrapper;
    }

    @Override
    public XngKey[] runRule(XngObject sourceDataObject, ConnectionJDBC connection, ExportOptions options, int depth) throws RuleException {
        CardWrapper item = (CardWrapper) sourceDataObject;
        // Only two fields are set on the filter: PARENT_CARD_INST_ID takes the wrapper's
        // CARD_INST_ID, and EQUIP_INST_ID takes the wrapper's equipment id. getSlots receives them
        // together.
        CardItem filter = new CardItem();
        filter.setPARENT_CARD_INST_ID(item.getCARD_INST_ID());
        filter.setEQUIP_INST_ID(item.getEQUIP_INST_ID());
        SlotInst[] subSlots;
        try {
            subSlots = CardInstHelper.getSlots(filter, connection.getConnection());
        } catch (SQLException e) {
            throw new RuleException(e);
        }
        // One key per sub-slot, in the order getSlots returned them. This expects a non-null
        // array.
        XngKey[] keys = new XngKey[subSlots.length];
        for (int i=0; i<subSlots.length; i++) {
            keys[i] = new SlotItem(subSlots[i]).getXngKey();
        }
        return keys;
    }

}
