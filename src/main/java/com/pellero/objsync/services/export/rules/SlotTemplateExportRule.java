/*
 * Turns a slot template's card map into card template keys. applyRule looks only at the type and
 * at whether the card map is non-null and non-empty, and ignores the hierarchical option. runRule
 * then emits one CardTemplateItem key per map entry, in map order.
 */
package com.pellero.objsync.services.export.rules;

import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.CardTemplateItem;
import com.pellero.middle.transport.SlotCardTpltMapItem;
import com.pellero.middle.transport.SlotTemplateItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.export.ExportOptions;
import com.pellero.objsync.services.export.ExportRule;
import com.pellero.objsync.services.export.RuleException;

import java.util.ArrayList;
import java.util.List;

public class SlotTemplateExportRule implements ExportRule {

    private static SlotTemplateExportRule ourInstance = new SlotTemplateExportRule();

    public static SlotTemplateExportRule getInstance() {
        return ourInstance;
    }

    private SlotTemplateExportRule() {
    }

    public boolean applyRule(XngObject sourceXngObject, ConnectionJDBC connectionJDBC, ExportOptions options, int depth) throws RuleException
    {
        boolean applyRule;
        if (sourceXngObject instanceof SlotTemplateItem)
        {
            SlotTemplateItem slot = (SlotTemplateItem)sourceXngObject;
            SlotCardTpltMapItem [] cardTpltMapItems = slot.getCardMap();
            // A null map and an empty map both leave the rule unapplied.
            if (cardTpltMapItems != null) {
                applyRule = cardTpltMapItems.length > 0;
            }else {
                applyRule = false;
            }
        }else {
            applyRule = false;
        }

        return applyRule;
    }

    /**
     * Precondition: applyRule returned true, since the cast and the loop assume a SlotTemplateItem
     * with a non-null map.
     */
    public XngKey[] runRule(XngObject sourceDataObject, ConnectionJDBC connection, ExportOptions options, int depth) throws RuleException
    {
        SlotTemplateItem slot = (SlotTemplateItem)sourceDataObject;
        SlotCardTpltMapItem [] cardTpltMapItems = slot.getCardMap();

        List<XngKey> keys = new ArrayList<XngKey>();
        // One item is reused, with its id replaced before each key is read. Map entries sharing a
        // card template id each add a key; nothing is deduplicated.
        CardTemplateItem cardTemplate = new CardTemplateItem();
        for (SlotCardTpltMapItem item : cardTpltMapItems)
        {
            cardTemplate.setCARD_TPLT_INST_ID(item.getCARD_TPLT_INST_ID());
            keys.add(cardTemplate.getXngKey());
        }

        return keys.toArray(new XngKey[0]);
    }
}
