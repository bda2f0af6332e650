/* Stand-in for the inventory server's API: remote interface of the AddressTaskTemplate session bean (methods the module calls, and the marked ones it finds by reflection). */
package com.pellero.ipexng.session;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

import com.pellero.annotations.MethodMarker;
import com.pellero.annotations.MethodMarker.MethodMakerType;
import com.pellero.ipexng.transport.AddressTaskMapItem;
import com.pellero.middle.session.ClientSession;

public interface AddressTaskTemplate extends EJBObject {

    @MethodMarker(type = MethodMakerType.INSERT, markerId = "addAddressTaskTemplate")
    long addAddressTaskTemplate(ClientSession session, AddressTaskMapItem item)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.GET_ITEM, markerId = "getAddressTaskTemplate")
    AddressTaskMapItem getAddressTaskTemplate(ClientSession session, int instId)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.DELETE, markerId = "deleteAddressTaskTemplate")
    void deleteAddressTaskTemplate(ClientSession session, int instId)
        throws RemoteException;
}
