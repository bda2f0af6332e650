/* Stand-in for the inventory server's API: remote interface of the AllocatedNumber session bean (methods the module calls, and the marked ones it finds by reflection). */
package com.pellero.middle.rm.session;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

import com.pellero.annotations.MethodMarker;
import com.pellero.annotations.MethodMarker.MethodMakerType;
import com.pellero.middle.rm.transport.RmAllocatedNumberItem;
import com.pellero.middle.session.ClientSession;

public interface AllocatedNumber extends EJBObject {

    @MethodMarker(type = MethodMakerType.GET_ITEM, markerId = "getAllocatedNumber")
    RmAllocatedNumberItem getItem(ClientSession session, long allocatedNumberInstId)
        throws RemoteException;

    void update(ClientSession session, RmAllocatedNumberItem number)
        throws RemoteException;
}
