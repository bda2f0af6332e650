/* Stand-in for the inventory server's API: remote interface of the AllocatedNumberTemplate session bean (methods the module calls, and the marked ones it finds by reflection). */
package com.pellero.middle.rm.session;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

import com.pellero.annotations.MethodMarker;
import com.pellero.annotations.MethodMarker.MethodMakerType;
import com.pellero.middle.rm.transport.RmAllocatedNumberTemplateItem;
import com.pellero.middle.session.ClientSession;

public interface AllocatedNumberTemplate extends EJBObject {

    @MethodMarker(type = MethodMakerType.INSERT, markerId = "addAllocatedNumberTemplate")
    long addAllocatedNumberTemplate(ClientSession session, RmAllocatedNumberTemplateItem item)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.GET_ITEM, markerId = "getAllocatedNumberTemplate")
    RmAllocatedNumberTemplateItem getAllocatedNumberTemplate(ClientSession session, int instId)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.DELETE, markerId = "deleteAllocatedNumberTemplate")
    void deleteAllocatedNumberTemplate(ClientSession session, int instId)
        throws RemoteException;
}
