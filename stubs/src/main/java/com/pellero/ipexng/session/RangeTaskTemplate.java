/* Stand-in for the inventory server's API: remote interface of the RangeTaskTemplate session bean (methods the module calls, and the marked ones it finds by reflection). */
package com.pellero.ipexng.session;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

import com.pellero.annotations.MethodMarker;
import com.pellero.annotations.MethodMarker.MethodMakerType;
import com.pellero.ipexng.transport.RangeTaskMapItem;
import com.pellero.middle.session.ClientSession;

public interface RangeTaskTemplate extends EJBObject {

    @MethodMarker(type = MethodMakerType.INSERT, markerId = "addRangeTaskTemplate")
    long addRangeTaskTemplate(ClientSession session, RangeTaskMapItem item)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.GET_ITEM, markerId = "getRangeTaskTemplate")
    RangeTaskMapItem getRangeTaskTemplate(ClientSession session, int instId)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.DELETE, markerId = "deleteRangeTaskTemplate")
    void deleteRangeTaskTemplate(ClientSession session, int instId)
        throws RemoteException;
}
