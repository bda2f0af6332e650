/* Stand-in for the inventory server's API: remote interface of the WorkOrderTemplate session bean (methods the module calls, and the marked ones it finds by reflection). */
package com.pellero.middle.worxng.session;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

import com.pellero.annotations.MethodMarker;
import com.pellero.annotations.MethodMarker.MethodMakerType;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.worxng.transport.WorkOrderTemplateItem;

public interface WorkOrderTemplate extends EJBObject {

    @MethodMarker(type = MethodMakerType.INSERT, markerId = "addWorkorderTemplate")
    int addWorkorderTemplate(ClientSession session, WorkOrderTemplateItem item)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.GET_ITEM, markerId = "getWorkorderTemplate")
    WorkOrderTemplateItem getWorkorderTemplate(ClientSession session, int instId)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.DELETE, markerId = "deleteWorkorderTemplate")
    void deleteWorkorderTemplate(ClientSession session, int instId)
        throws RemoteException;
}
