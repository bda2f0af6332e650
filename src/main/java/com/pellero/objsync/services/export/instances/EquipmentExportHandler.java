/*
 * Exports one piece of equipment through the remote Equipment session bean. Equipment whose class
 * code is "C" is returned as the plain item. Any other equipment is wrapped as a shelf. Its
 * top-level slots, meaning those with no parent card, are found by a direct SQL query, and each
 * one is exported through SlotWrapperExportHandler on the same connection before being attached to
 * the shelf. Any failure along this path ends as one ExportException whose message is localized
 * with the client session's locale.
 */
package com.pellero.objsync.services.export.instances;

import com.pellero.annotations.GetterMarker;
import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.session.Equipment;
import com.pellero.middle.session.EquipmentHome;
import com.pellero.middle.transport.EquipmentItem;
import com.pellero.middle.transport.SlotItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.transport.ShelfWrapper;
import com.pellero.objsync.data.transport.SlotWrapper;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.export.ExportException;
import com.pellero.objsync.services.export.ExportHandler;
import com.pellero.util.database.JDBCTools;
import com.pellero.util.database.ResultSetCommand;
import com.pellero.util.locator.ServiceLocator;
import com.pellero.util.locator.XNGServiceLocator;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class EquipmentExportHandler implements ExportHandler {
    /**
     * Selects slot ids for one equipment instance and keeps only slots that are not nested under a
     * card.
     */
    private static final String QUERY_SLOTS = "SELECT SLOT_INST_ID FROM SLOT_INST WHERE EQUIP_INST_ID=? AND PARENT_CARD_INST_ID is null";

    public EquipmentExportHandler() {
    }

    @GetterMarker
    public XngObject getData(ConnectionJDBC connection, XngKey dataKey) throws ExportException {
        ServiceLocator serviceLocator = XNGServiceLocator.getInstance();
        final XngInstanceKey equipKey = (XngInstanceKey)dataKey;
        EquipmentHome home = (EquipmentHome)serviceLocator.lookUpRemoteHome(EquipmentHome.class);

        try {
            Equipment equipmentBean = home.create();
            EquipmentItem item = equipmentBean.getItem(connection.getClientSession(), equipKey.getInstId());
            // equals is called on the class code itself, so a null code throws here and surfaces
            // through the catch block as an ExportException.
            if (item.getEQ_CLASS().equals("C")) {
                return item;
            } else {

                SlotWrapperExportHandler slotHandler = new SlotWrapperExportHandler();

                ShelfWrapper shelf = new ShelfWrapper(item);
                final List<XngKey> slotKeys = new ArrayList<XngKey>(10);

                // Collects the keys of the top-level slots of this shelf
                ResultSetCommand command = new ResultSetCommand() {
                    public void processResultSet(ResultSet results) throws SQLException {
                        // One SlotItem is reused for every row. Each row sets its id and getXngKey
                        // builds a key from that id, so slotKeys ends up with one key per returned
                        // row.
                        SlotItem item = new SlotItem();
                        while (results.next()) {
                            int instId = results.getInt(1);
                            item.setSLOT_INST_ID(instId);
                            slotKeys.add(item.getXngKey());
                        }
                    }
                };

                Connection dbConnection = connection.getConnection();
                PreparedStatement slotQueryPreparedStatement = dbConnection.prepareStatement("SELECT SLOT_INST_ID FROM SLOT_INST WHERE EQUIP_INST_ID=? AND PARENT_CARD_INST_ID is null");
                slotQueryPreparedStatement.setInt(1, equipKey.getInstId());
                // executeSQL runs the statement and passes its ResultSet to the command above. The
                // command fills slotKeys, which the loop below then reads.
                JDBCTools.executeSQL(slotQueryPreparedStatement, dbConnection, command);

                // The array keeps the order in which the query returned the rows. When the
                // equipment has no top-level slots, the shelf gets a zero-length slot array. Each
                // slot export does its own lookups on the same connection.
                SlotWrapper[] slots = new SlotWrapper[slotKeys.size()];
                for (int i = 0; i < slotKeys.size(); i++) {
                    SlotWrapper slot = (SlotWrapper) slotHandler.getData(connection, slotKeys.get(i));
                    slots[i] = slot;
                }

                shelf.setSlots(slots);
                return shelf;
            }
        } catch (Exception e) {
            long errorId = -281380485922746L;
            String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId, new String[]{"Equipment"}, connection.getClientSession().getLocale());
            ExportException exception = new ExportException(errorMessage, e, errorId);
            throw exception;
        }
    }
}
