/* Stand-in for the inventory server's API: remote interface of the Slot session bean (methods the module calls, and the marked ones it finds by reflection). */
package com.pellero.middle.session;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

import com.pellero.annotations.MethodMarker;
import com.pellero.annotations.MethodMarker.MethodMakerType;
import com.pellero.middle.transport.SlotItem;

public interface Slot extends EJBObject, SlotBusiness {

    @MethodMarker(type = MethodMakerType.INSERT, markerId = "addSlotItem")
    int addSlotItem(ClientSession session, SlotItem slot)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.GET_ITEM, markerId = "getSlotItem")
    SlotItem getItem(ClientSession session, int instId)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.DELETE, markerId = "deleteSlotItem")
    void deleteSlotItem(ClientSession session, int instId)
        throws RemoteException;
}
