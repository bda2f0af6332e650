/* Stand-in for the inventory server's API: remote interface of the Cable session bean (methods the module calls, and the marked ones it finds by reflection). */
package com.pellero.middle.session;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

import com.pellero.annotations.MethodMarker;
import com.pellero.annotations.MethodMarker.MethodMakerType;
import com.pellero.middle.exceptions.NonfatalMTException;
import com.pellero.middle.transport.CableInstItem;

public interface Cable extends EJBObject, CableBusiness {

    @MethodMarker(type = MethodMakerType.INSERT, markerId = "addCableItem")
    int add(ClientSession session, CableInstItem cable)
        throws NonfatalMTException, RemoteException;

    @MethodMarker(type = MethodMakerType.GET_ITEM, markerId = "getCableItem")
    CableInstItem getItem(ClientSession session, int instId)
        throws RemoteException;

    void update(ClientSession session, CableInstItem cable)
        throws NonfatalMTException, RemoteException;
}
