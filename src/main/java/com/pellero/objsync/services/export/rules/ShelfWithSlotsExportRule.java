/*
 * Gathers the slot keys of a shelf so they are exported with it in hierarchical exports. runRule
 * prefers the slots already carried by the ShelfWrapper. Only when that array is null does it fall
 * back to queryChildSlotKeys, which reads slot instance ids from SLOT_INST for the shelf's
 * equipment id. Keys come back in wrapper order, or in whatever order the database returns rows.
 */
package com.pellero.objsync.services.export.rules;

import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.EquipmentItem;
import com.pellero.middle.transport.SlotItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.export.ExportOptions;
import com.pellero.objsync.data.transport.ShelfWrapper;
import com.pellero.objsync.data.transport.SlotWrapper;
import com.pellero.objsync.services.export.ExportRule;
import com.pellero.objsync.services.export.RuleException;
import com.pellero.util.database.JDBCTools;
import com.pellero.util.database.ResultSetCommand;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * This rule will bring all of the slots along when the shelf is pulled back from
 * the database.
 */
public class ShelfWithSlotsExportRule implements ExportRule {
    private static ShelfWithSlotsExportRule ourInstance = new ShelfWithSlotsExportRule();
    /**
     * Bound with the shelf's EQUIP_INST_ID; with no ORDER BY, row order is left to the database.
     */
    private static String GET_SLOT_IDS = "SELECT SLOT_INST_ID FROM SLOT_INST WHERE EQUIP_INST_ID=?";

    /**
     * This will get the one and only instance of this rule.
     *
     * @return The singleton instance
     */
    public static ShelfWithSlotsExportRule getInstance() {
        return ourInstance;
    }


    @Override
    public boolean applyRule(XngObject sourceXngObject, ConnectionJDBC connectionJDBC, ExportOptions options, int depth) throws RuleException {
        // Non-hierarchical exports never reach runRule for shelves.
        return options.isHierarchical() && (sourceXngObject instanceof ShelfWrapper);
    }

    @Override
    public XngKey[] runRule(XngObject sourceDataObject, ConnectionJDBC connection, ExportOptions options, int depth) throws RuleException {
        List<XngKey> keys = new ArrayList<XngKey>(10);

        // Add the keys to the return list
        SlotWrapper[] slots = ((ShelfWrapper)sourceDataObject).getSlots();

        // An empty but non-null slot array returns no keys and does not trigger the database
        // lookup.
        if (slots != null) {
            for (SlotWrapper currentSlot : slots) {
                keys.add(currentSlot.getXngKey());
            }
        } else {
            // The wrapper carries no slots, so look them up in the database.
            keys.addAll(queryChildSlotKeys(sourceDataObject, connection));
        }

        return keys.toArray(new XngKey[0]);
    }

    private List<XngKey> queryChildSlotKeys(XngObject sourceXngObject, ConnectionJDBC connection) throws RuleException {
        final List<XngKey> keys = new ArrayList<XngKey>(10);

        // The callback appends into the enclosing final list; each row becomes the key of a blank
        // SlotItem holding only the slot id.
        ResultSetCommand command = new ResultSetCommand() {
            @Override
            public void processResultSet(ResultSet results) throws SQLException {
                while (results.next()) {
                    int instId = results.getInt(1);
                    SlotItem item = new SlotItem();

                    item.setSLOT_INST_ID(instId);
                    keys.add(item.getXngKey());
                }
            }
        };

        try {
            Connection dbConnection = connection.getConnection();
            PreparedStatement preparedStatement = dbConnection.prepareStatement(GET_SLOT_IDS);

            // The source must also be an EquipmentItem for this cast; a ClassCastException would
            // not be caught, since only SQLException is wrapped.
            preparedStatement.setInt(1, ((EquipmentItem)sourceXngObject).getEQUIP_INST_ID());

            // JDBCTools runs the statement and hands the result set to the command, so keys is
            // filled by the time it is returned.
            JDBCTools.executeSQL(preparedStatement, dbConnection, command);

            return keys;
        } catch (SQLException e) {
            throw new RuleException(e);
        }
    }
}
