/* Stand-in for the inventory server's API: remote interface of the EquipTaskTemplate session bean (methods the module calls, and the marked ones it finds by reflection). */
package com.pellero.middle.worxng.session;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

import com.pellero.annotations.MethodMarker;
import com.pellero.annotations.MethodMarker.MethodMakerType;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.worxng.transport.EquipTaskTemplateItem;

public interface EquipTaskTemplate extends EJBObject {

    @MethodMarker(type = MethodMakerType.INSERT, markerId = "addEquipTaskTemplate")
    int addEquipTaskTemplate(ClientSession session, EquipTaskTemplateItem item)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.GET_ITEM, markerId = "getEquipTaskTemplate")
    EquipTaskTemplateItem getEquipTaskTemplate(ClientSession session, int instId)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.DELETE, markerId = "deleteEquipTaskTemplate")
    void deleteEquipTaskTemplate(ClientSession session, int instId)
        throws RemoteException;
}
