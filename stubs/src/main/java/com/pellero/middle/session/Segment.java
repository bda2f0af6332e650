/* Stand-in for the inventory server's API: remote interface of the Segment session bean (methods the module calls, and the marked ones it finds by reflection). */
package com.pellero.middle.session;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

import com.pellero.annotations.MethodMarker;
import com.pellero.annotations.MethodMarker.MethodMakerType;
import com.pellero.middle.transport.SegmentItem;

public interface Segment extends EJBObject, SegmentBusiness {

    @MethodMarker(type = MethodMakerType.INSERT, markerId = "addSegmentItem")
    int addSegmentItem(ClientSession session, SegmentItem segment)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.GET_ITEM, markerId = "getSegmentItem")
    SegmentItem getSegmentItem(ClientSession session, int instId)
        throws RemoteException;
}
