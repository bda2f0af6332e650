/* Stand-in for the inventory server: the Slot session bean (the methods the module calls). */
package com.pellero.middle.session;

import java.rmi.RemoteException;

import com.pellero.middle.transport.SlotItem;

/** A deleted slot's row goes at once, so removing what is left of it finds nothing more. */
public class SlotBean extends InventoryBean {

    /** The slot with its site, equipment and parent card names, and the card it holds. */
    private static final String GET_ITEM =
        "SELECT s.SLOT_INST_ID, s.EQUIP_INST_ID, s.PARENT_CARD_INST_ID, s.SLOT, c.CARD_INST_ID,"
        + " si.SITE_HUM_ID SITE_NAME, e.DESCR EQUIP_NAME, e.DESCR SHELF_NAME, pc.SLOT PARENT_CARD_NAME"
        + " FROM SLOT_INST s"
        + " JOIN EQUIP_INST e ON e.EQUIP_INST_ID = s.EQUIP_INST_ID"
        + " JOIN SITE_INST si ON si.SITE_INST_ID = e.SITE_INST_ID"
        + " LEFT JOIN CARD_INST pc ON pc.CARD_INST_ID = s.PARENT_CARD_INST_ID"
        + " LEFT JOIN CARD_INST c ON c.SLOT_INST_ID = s.SLOT_INST_ID"
        + " WHERE s.SLOT_INST_ID = ?";

    private static final String[] KEY = {"SLOT_INST_ID"};

    /** The slot, or null. */
    public SlotItem getItem(ClientSession session, int instId) throws RemoteException {
        return readItem(session, SlotItem.class, GET_ITEM, instId);
    }

    /** A new slot; returns its id. */
    public int addSlotItem(ClientSession session, SlotItem slot) throws RemoteException {
        return insertRow(session, "SLOT_INST", slot, "SLOT_INST_ID");
    }

    public void deleteSlotItem(ClientSession session, int instId) throws RemoteException {
        deleteRows(session, "SLOT_INST", KEY, instId);
    }

    public void deleteDeletedItem(ClientSession session, int slotInstId) throws RemoteException {
        deleteRows(session, "SLOT_INST", KEY, slotInstId);
    }
}
