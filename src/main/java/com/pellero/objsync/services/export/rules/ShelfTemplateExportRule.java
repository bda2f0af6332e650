package com.pellero.objsync.services.export.rules;

import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.helper.jdbc.UtilityHelperJDBC;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.EquipmentTemplateItem;
import com.pellero.middle.transport.SlotTemplateItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.export.ExportOptions;
import com.pellero.objsync.services.export.ExportRule;
import com.pellero.objsync.services.export.RuleException;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * This rule will bring all of the slot templates along when the shelf template is pulled back from
 * the database.
 */
public class ShelfTemplateExportRule implements ExportRule {
    private static ShelfTemplateExportRule ourInstance = new ShelfTemplateExportRule();
    /**
     * Sorting by REL_ORDER makes the returned keys follow the slot order of the shelf template.
     */
    private static final String SLOT_QUERY = "select SLOT_TPLT_INST_ID from slot_template_inst where EQ_TPLT_INST_ID = ? order by REL_ORDER";

    /**
     * This will get the one and only instance of this rule.
     *
     * @return The singleton instance
     */
    public static ShelfTemplateExportRule getInstance() {
        return ourInstance;
    }

    /**
     * Private constructor for the singleton.
     */
    private ShelfTemplateExportRule() {
    }

    /**
     * Applies only in hierarchical exports, and only to equipment templates whose EQ_CLASS is "S".
     * Other classes export without their slot templates.
     */
    @Override
    public boolean applyRule(XngObject sourceXngObject, ConnectionJDBC connectionJDBC, ExportOptions options, int depth) throws RuleException {
        if (!options.isHierarchical()) {
            return false;
        }

        if (!(sourceXngObject instanceof EquipmentTemplateItem)) {
            return false;
        }

        // Check to see if we are a shelf and not equipment
        EquipmentTemplateItem equipmentTemplateItem = (EquipmentTemplateItem)sourceXngObject;

        // We are a shelf if the equipment class is S
        return equipmentTemplateItem.getEQ_CLASS().equals("S");
    }

    /**
     * Returns one slot template key per row, in REL_ORDER; no rows give an empty array.
     * SQLException is rethrown as RuleException.
     */
    @Override
    public XngKey[] runRule(XngObject sourceDataObject, ConnectionJDBC connection, ExportOptions options, int depth) throws RuleException {
        int id = ((EquipmentTemplateItem)sourceDataObject).getEQ_TPLT_INST_ID();

        try {
            Object results = UtilityHelperJDBC.doArrayQuery(connection.getConnection(), SLOT_QUERY, new Object[]{id}, Integer.class);

            List<XngKey> keys = new ArrayList<XngKey>();

            if (results != null) {
                Integer[] ids = (Integer[])results;
                // One blank item is reused for every slot, so each key is taken right after its
                // slot id is set. The shelf template id stays the same for all of them.
                SlotTemplateItem blank = new SlotTemplateItem();
                blank.setEQ_TPLT_INST_ID(id);

                for (Integer slotId : ids) {
                    blank.setSLOT_TPLT_INST_ID(slotId);
                    keys.add(blank.getXngKey());
                }
            }

            return keys.toArray(new XngKey[keys.size()]);
        } catch (SQLException e) {
            throw new RuleException(e);
        }
    }
}
