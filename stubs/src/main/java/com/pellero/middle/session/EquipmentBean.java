/* Stand-in for the inventory server: the Equipment session bean (the methods the module calls). */
package com.pellero.middle.session;

import java.rmi.RemoteException;

import com.pellero.middle.transport.EquipmentItem;

/** A deleted equipment's row goes at once, so removing what is left of it finds nothing more. */
public class EquipmentBean extends InventoryBean {

    private static final String GET_ITEM = "SELECT * FROM EQUIPVIEW WHERE EQUIP_INST_ID = ?";
    private static final String[] KEY = {"EQUIP_INST_ID"};

    /** The equipment's EQUIPVIEW row, or null. */
    public EquipmentItem getItem(ClientSession session, int instId) throws RemoteException {
        return readItem(session, EquipmentItem.class, GET_ITEM, instId);
    }

    /** A new equipment row; returns its id. */
    public int addEquipmentItem(ClientSession session, EquipmentItem equipment) throws RemoteException {
        return insertRow(session, "EQUIP_INST", equipment, "EQUIP_INST_ID");
    }

    public void delete(ClientSession session, int instId) throws RemoteException {
        deleteRows(session, "EQUIP_INST", KEY, instId);
    }

    public void deleteDeletedItem(ClientSession session, int equipInstId) throws RemoteException {
        deleteRows(session, "EQUIP_INST", KEY, equipInstId);
    }
}
