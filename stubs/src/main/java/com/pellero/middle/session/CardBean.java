/* Stand-in for the inventory server: the Card session bean (the methods the module calls). */
package com.pellero.middle.session;

import java.rmi.RemoteException;

import com.pellero.middle.transport.CardItem;
import com.pellero.middle.transport.PortItem;

/**
 * The bean serves cards and the ports added to them (addPorts), so delete takes the object the id
 * names: the card with that id, else the port (ids are unique across the inventory). A deleted
 * card's row goes at once, so removing what is left of it finds nothing more.
 */
public class CardBean extends InventoryBean {

    private static final String GET_ITEM = "SELECT * FROM CARDVIEW WHERE CARD_INST_ID = ?";
    private static final String[] KEY = {"CARD_INST_ID"};
    private static final String[] PORT_KEY = {"PORT_INST_ID"};

    /** The card's CARDVIEW row, or null. */
    public CardItem getItem(ClientSession session, int instId) throws RemoteException {
        return readItem(session, CardItem.class, GET_ITEM, instId);
    }

    /** A new card; returns its id. */
    public int addCardItem(ClientSession session, CardItem card) throws RemoteException {
        return insertRow(session, "CARD_INST", card, "CARD_INST_ID");
    }

    /** New ports on the card; returns their ids in the order of the ports given. */
    public int[] addPorts(ClientSession session, int cardInstId, PortItem[] ports) throws RemoteException {
        int[] ids = new int[ports.length];
        for (int i = 0; i < ports.length; i++) {
            ports[i].CARD_INST_ID = cardInstId;
            ports[i].dirtyCARD_INST_ID = true;
            ids[i] = insertRow(session, "EPA", ports[i], "PORT_INST_ID");
        }
        return ids;
    }

    /** Deletes the card with the id, or else the port with the id. */
    public void delete(ClientSession session, int instId) throws RemoteException {
        if (deleteRows(session, "CARD_INST", KEY, instId) == 0) {
            deleteRows(session, "EPA", PORT_KEY, instId);
        }
    }

    public void deleteDeletedItem(ClientSession session, int cardInstId) throws RemoteException {
        deleteRows(session, "CARD_INST", KEY, cardInstId);
    }
}
