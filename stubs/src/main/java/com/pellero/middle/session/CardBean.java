/* Stand-in for the inventory server: the Card session bean (the methods the module calls). */
package com.pellero.middle.session;

import java.rmi.RemoteException;

import com.pellero.middle.transport.CardItem;

public class CardBean extends InventoryBean {

    private static final String GET_ITEM = "SELECT * FROM CARDVIEW WHERE CARD_INST_ID = ?";

    /** The card's CARDVIEW row, or null. */
    public CardItem getItem(ClientSession session, int instId) throws RemoteException {
        return readItem(session, CardItem.class, GET_ITEM, instId);
    }
}
