/* Stand-in for the inventory server's API: remote interface of the EquipmentTemplate session bean (methods the module calls, and the marked ones it finds by reflection). */
package com.pellero.middle.session;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

import com.pellero.annotations.MethodMarker;
import com.pellero.annotations.MethodMarker.MethodMakerType;
import com.pellero.middle.exceptions.NonfatalMTException;
import com.pellero.middle.transport.EquipmentTemplateItem;

public interface EquipmentTemplate extends EJBObject {

    @MethodMarker(type = MethodMakerType.INSERT, markerId = "addEquipmentTemplate")
    int add(ClientSession session, EquipmentTemplateItem equipmentTemplate)
        throws NonfatalMTException, RemoteException;

    void mapParentChild(ClientSession session, EquipmentTemplateItem parent, EquipmentTemplateItem child)
        throws NonfatalMTException, RemoteException;
}
