/*
 * Identifies a slot-to-card template mapping by its equipment template name, slot and card
 * template name, which initialize copies into the inherited fieldMap from the set's slot and its
 * first mapped card template. getCacheKey and getWhereClause both read those three values back
 * out, so initialize must run first. getWhereClause targets SLOT_CARD_MAP_VIEW, and getIDColumn
 * names the first key column of the slot template item.
 */
package com.pellero.objsync.services.importation.locator;

import com.pellero.middle.transport.SlotTemplateItem;
import com.pellero.middle.transport.TransportObject;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.transport.MappedCardTemplateSet;
import com.pellero.objsync.services.importation.GeneralIdentifierCacheKey;
import com.pellero.objsync.services.importation.IdentifierCacheKey;

public class MappedCardTemplateSetIDLocator extends AbstractIDLocator {

    private static final String EQ_TEMPLATE_NAME = "EQ_TEMPLATE_NAME";
    private static final String SLOT_TEMPLATE_NAME = "SLOT_TEMPLATE_NAME";
    private static final String CARD_TEMPLATE_NAME = "CARD_TEMPLATE_NAME";


    public IdentifierCacheKey getCacheKey() {
        // Builds the name as "eq|slot|card"; string concatenation turns a null value into the text
        // "null", so a set with no card template name still gets a key, such as "R1|3|null".
        IdentifierCacheKey key = new GeneralIdentifierCacheKey(5,
                                                "Mapped Card Template Set",
                fieldMap.get(EQ_TEMPLATE_NAME) + "|" +
                fieldMap.get(SLOT_TEMPLATE_NAME) + "|" +
                fieldMap.get(CARD_TEMPLATE_NAME));
        return key;
    }


    public String getTableName() {
        return "SLOT_CARD_MAP_VIEW";
    }


    public String getWhereClause() {
        StringBuffer buffer = new StringBuffer();

        // The equipment and card conditions are optional and are only added when their values are
        // non-null. The slot condition below is always added.
        if (fieldMap.containsKey(EQ_TEMPLATE_NAME) &&
            fieldMap.get(EQ_TEMPLATE_NAME) != null) {
            String fixedTemplateName =
                    TransportObject.fixSingleQuotes(fieldMap.get(EQ_TEMPLATE_NAME).toString());

            buffer.append(EQ_TEMPLATE_NAME).append("='")
                    .append(fixedTemplateName).append("' ");
        }


        if (fieldMap.containsKey(CARD_TEMPLATE_NAME) &&
            fieldMap.get(CARD_TEMPLATE_NAME) != null) {
            String fixedTemplateName =
                    TransportObject.fixSingleQuotes(fieldMap.get(CARD_TEMPLATE_NAME).toString());

            // Only prefix " AND " when an earlier condition was written. Each condition ends in a
            // space, so the joined text holds a double space before AND.
            if (buffer.length() > 0) {
                buffer.append(" AND ");
            }
            buffer.append(CARD_TEMPLATE_NAME).append("='")
                    .append(fixedTemplateName).append("' ");
        }

        // The slot value must be non-null: toString is called on it unconditionally, so a missing
        // slot throws a NullPointerException. Note the column is SLOT, not SLOT_TEMPLATE_NAME.
        // Example: eq "R1", no card, slot "3" gives "EQ_TEMPLATE_NAME='R1'  AND SLOT='3' ".
        String fixedTemplateName =
                TransportObject.fixSingleQuotes(fieldMap.get(SLOT_TEMPLATE_NAME).toString());

        if (buffer.length() > 0) {
            buffer.append(" AND ");
        }
        buffer.append("SLOT='").append(fixedTemplateName).append("' ");

        return buffer.toString();
    }

    public String getIDColumn() {
        return SlotTemplateItem.keyNames[0];
    }

    public void initialize(XngObject dataObject) throws LocatorException {
        MappedCardTemplateSet templateSet = (MappedCardTemplateSet) dataObject;
        fieldMap.put(EQ_TEMPLATE_NAME, templateSet.getSlot().getEQ_TEMPLATE_NAME());
        fieldMap.put(SLOT_TEMPLATE_NAME, templateSet.getSlot().getSLOT());
        // Only the first mapped card template is used, so the array must hold at least one
        // element.
        fieldMap.put(CARD_TEMPLATE_NAME, templateSet.getMappedCardTemplates()[0].getCARD_TEMPLATE_NAME());
    }
}
