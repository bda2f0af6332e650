/* Stand-in for the inventory server's API: remote interface of the Card session bean (methods the module calls, and the marked ones it finds by reflection). */
package com.pellero.middle.session;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

import com.pellero.annotations.MethodMarker;
import com.pellero.annotations.MethodMarker.MethodMakerType;
import com.pellero.middle.exceptions.NonfatalMTException;
import com.pellero.middle.transport.CardItem;
import com.pellero.middle.transport.PortItem;

public interface Card extends EJBObject, CardBusiness, BusinessObject {

    @MethodMarker(type = MethodMakerType.INSERT, markerId = "addCardItem")
    int addCardItem(ClientSession session, CardItem card)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.GET_ITEM, markerId = "getCardItem")
    CardItem getItem(ClientSession session, int instId)
        throws RemoteException;

    int[] addPorts(ClientSession session, int cardInstId, PortItem[] ports)
        throws NonfatalMTException, RemoteException;
}
