/* Stand-in for the inventory server's API: remote interface of the Address session bean (methods the module calls, and the marked ones it finds by reflection). */
package com.pellero.ipexng.session;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

import com.pellero.annotations.MethodMarker;
import com.pellero.annotations.MethodMarker.MethodMakerType;
import com.pellero.ipexng.transport.AddressItem;
import com.pellero.middle.session.ClientSession;

public interface Address extends EJBObject {

    @MethodMarker(type = MethodMakerType.INSERT, markerId = "addAddress")
    long addAddress(ClientSession session, AddressItem address)
        throws RemoteException;

    AddressItem getItem(ClientSession session, int addressInstId)
        throws RemoteException;

    void delete(ClientSession session, AddressItem[] addresses)
        throws RemoteException;

    void deleteFromArchive(ClientSession session, int addressInstId)
        throws RemoteException;
}
