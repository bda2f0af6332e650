/* Stand-in for the inventory server's API: remote interface of the SubRange session bean (methods the module calls, and the marked ones it finds by reflection). */
package com.pellero.ipexng.session;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

import com.pellero.annotations.MethodMarker;
import com.pellero.annotations.MethodMarker.MethodMakerType;
import com.pellero.ipexng.transport.SubRangeItem;
import com.pellero.middle.session.ClientSession;

public interface SubRange extends EJBObject {

    @MethodMarker(type = MethodMakerType.INSERT, markerId = "addSubRange")
    long addSubRange(ClientSession session, SubRangeItem range)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.GET_ITEM, markerId = "getSubRange")
    SubRangeItem getItem(ClientSession session, int instId)
        throws RemoteException;

    void delete(ClientSession session, SubRangeItem[] ranges)
        throws RemoteException;

    void deleteFromArchive(ClientSession session, int rangeInstId)
        throws RemoteException;
}
