/* Stand-in for the inventory server's API: remote interface of the AmoTaskTemplate session bean (methods the module calls, and the marked ones it finds by reflection). */
package com.pellero.middle.worxng.session;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

import com.pellero.annotations.MethodMarker;
import com.pellero.annotations.MethodMarker.MethodMakerType;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.worxng.transport.AmoTaskTemplateItem;

public interface AmoTaskTemplate extends EJBObject {

    @MethodMarker(type = MethodMakerType.INSERT, markerId = "addAmoTaskTemplate")
    int addAmoTaskTemplate(ClientSession session, AmoTaskTemplateItem item)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.GET_ITEM, markerId = "getAmoTaskTemplate")
    AmoTaskTemplateItem getAmoTaskTemplate(ClientSession session, int instId)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.DELETE, markerId = "deleteAmoTaskTemplate")
    void deleteAmoTaskTemplate(ClientSession session, int instId)
        throws RemoteException;
}
