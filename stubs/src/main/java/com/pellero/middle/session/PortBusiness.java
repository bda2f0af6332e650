/* Stand-in for the inventory server's API: business methods of the Port session bean that the module calls through this interface. */
package com.pellero.middle.session;

import java.rmi.RemoteException;

import com.pellero.annotations.MethodMarker;
import com.pellero.annotations.MethodMarker.MethodMakerType;
import com.pellero.middle.transport.PortItem;

public interface PortBusiness {

    @MethodMarker(type = MethodMakerType.GET_ITEM, markerId = "getPortItem")
    PortItem getItem(ClientSession session, int instId)
        throws RemoteException;

    void deleteDeletedItem(ClientSession session, int portInstId)
        throws RemoteException;
}
