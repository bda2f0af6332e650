/* Stand-in for the inventory server's API: remote interface of the AllocatedNumberTaskTemplate session bean (methods the module calls, and the marked ones it finds by reflection). */
package com.pellero.middle.rm.session;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

import com.pellero.annotations.MethodMarker;
import com.pellero.annotations.MethodMarker.MethodMakerType;
import com.pellero.middle.rm.transport.RmAllocatedNumberTaskTemplateItem;
import com.pellero.middle.session.ClientSession;

public interface AllocatedNumberTaskTemplate extends EJBObject {

    @MethodMarker(type = MethodMakerType.INSERT, markerId = "addAllocatedNumberTaskTemplate")
    long addAllocatedNumberTaskTemplate(ClientSession session, RmAllocatedNumberTaskTemplateItem item)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.GET_ITEM, markerId = "getAllocatedNumberTaskTemplate")
    RmAllocatedNumberTaskTemplateItem getAllocatedNumberTaskTemplate(ClientSession session, int instId)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.DELETE, markerId = "deleteAllocatedNumberTaskTemplate")
    void deleteAllocatedNumberTaskTemplate(ClientSession session, int instId)
        throws RemoteException;
}
