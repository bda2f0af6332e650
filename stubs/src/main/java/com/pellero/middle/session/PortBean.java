/* Stand-in for the inventory server: the Port session bean (the methods the module calls). */
package com.pellero.middle.session;

import java.rmi.RemoteException;

import com.pellero.middle.transport.PortItem;

public class PortBean extends InventoryBean {

    private static final String GET_ITEM = "SELECT * FROM PORTVIEW WHERE PORT_INST_ID = ?";

    /** The port's PORTVIEW row, or null. */
    public PortItem getItem(ClientSession session, int instId) throws RemoteException {
        return readItem(session, PortItem.class, GET_ITEM, instId);
    }
}
