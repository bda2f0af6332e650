/* Stand-in for the inventory server: the Equipment session bean (the methods the module calls). */
package com.pellero.middle.session;

import java.rmi.RemoteException;

import com.pellero.middle.transport.EquipmentItem;

public class EquipmentBean extends InventoryBean {

    private static final String GET_ITEM = "SELECT * FROM EQUIPVIEW WHERE EQUIP_INST_ID = ?";

    /** The equipment's EQUIPVIEW row, or null. */
    public EquipmentItem getItem(ClientSession session, int instId) throws RemoteException {
        return readItem(session, EquipmentItem.class, GET_ITEM, instId);
    }
}
