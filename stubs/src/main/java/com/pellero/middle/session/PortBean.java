/* Stand-in for the inventory server: the Port session bean (the methods the module calls). */
package com.pellero.middle.session;

import java.rmi.RemoteException;

import com.pellero.middle.transport.PortItem;

/** A deleted port's row goes at once, so removing what is left of it finds nothing more. */
public class PortBean extends InventoryBean {

    private static final String GET_ITEM = "SELECT * FROM PORTVIEW WHERE PORT_INST_ID = ?";
    private static final String[] KEY = {"PORT_INST_ID"};

    /** The port's PORTVIEW row, or null. */
    public PortItem getItem(ClientSession session, int instId) throws RemoteException {
        return readItem(session, PortItem.class, GET_ITEM, instId);
    }

    /** A new port; returns its id. */
    public int addPortItem(ClientSession session, PortItem port) throws RemoteException {
        return insertRow(session, "EPA", port, "PORT_INST_ID");
    }

    public void deletePortItem(ClientSession session, int instId) throws RemoteException {
        deleteRows(session, "EPA", KEY, instId);
    }

    public void deleteDeletedItem(ClientSession session, int portInstId) throws RemoteException {
        deleteRows(session, "EPA", KEY, portInstId);
    }
}
