/* Stand-in for the inventory server's API: remote interface of the RegRange session bean (methods the module calls, and the marked ones it finds by reflection). */
package com.pellero.ipexng.session;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

import com.pellero.annotations.MethodMarker;
import com.pellero.annotations.MethodMarker.MethodMakerType;
import com.pellero.ipexng.transport.RegRangeItem;
import com.pellero.middle.session.ClientSession;

public interface RegRange extends EJBObject {

    @MethodMarker(type = MethodMakerType.INSERT, markerId = "addRegionalRange")
    long addRegionalRange(ClientSession session, RegRangeItem range)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.GET_ITEM, markerId = "getRegionalRange")
    RegRangeItem getItem(ClientSession session, int instId)
        throws RemoteException;

    void delete(ClientSession session, RegRangeItem[] ranges)
        throws RemoteException;

    void deleteFromArchive(ClientSession session, int rangeInstId)
        throws RemoteException;
}
