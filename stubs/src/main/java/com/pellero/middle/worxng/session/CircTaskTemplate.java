/* Stand-in for the inventory server's API: remote interface of the CircTaskTemplate session bean (methods the module calls, and the marked ones it finds by reflection). */
package com.pellero.middle.worxng.session;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

import com.pellero.annotations.MethodMarker;
import com.pellero.annotations.MethodMarker.MethodMakerType;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.worxng.transport.CircTaskTemplateItem;

public interface CircTaskTemplate extends EJBObject {

    @MethodMarker(type = MethodMakerType.INSERT, markerId = "addCircTaskTemplate")
    int addCircTaskTemplate(ClientSession session, CircTaskTemplateItem item)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.GET_ITEM, markerId = "getCircTaskTemplate")
    CircTaskTemplateItem getCircTaskTemplate(ClientSession session, int instId)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.DELETE, markerId = "deleteCircTaskTemplate")
    void deleteCircTaskTemplate(ClientSession session, int instId)
        throws RemoteException;
}
