/* Stand-in for the inventory server's API: remote interface of the Equipment session bean (methods the module calls, and the marked ones it finds by reflection). */
package com.pellero.middle.session;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

import com.pellero.annotations.MethodMarker;
import com.pellero.annotations.MethodMarker.MethodMakerType;
import com.pellero.middle.transport.EquipmentItem;

public interface Equipment extends EJBObject, EquipmentBusiness, BusinessObject {

    @MethodMarker(type = MethodMakerType.INSERT, markerId = "addEquipmentItem")
    int addEquipmentItem(ClientSession session, EquipmentItem equipment)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.GET_ITEM, markerId = "getEquipmentItem")
    EquipmentItem getItem(ClientSession session, int instId)
        throws RemoteException;
}
