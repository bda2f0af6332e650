/* Stand-in for the inventory server's API: remote interface of the EquipAdmin session bean (methods the module calls, and the marked ones it finds by reflection). */
package com.pellero.middle.session;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

import com.pellero.annotations.MethodMarker;
import com.pellero.annotations.MethodMarker.MethodMakerType;
import com.pellero.middle.transport.CircBwItem;
import com.pellero.middle.transport.generated.CircTypes;
import com.pellero.middle.transport.generated.CircVendors;
import com.pellero.middle.transport.generated.EquipTypes;
import com.pellero.middle.transport.generated.EquipVendors;
import com.pellero.middle.transport.generated.ValCardTypes;
import com.pellero.middle.transport.generated.ValColorCodes;
import com.pellero.middle.transport.generated.ValDeployStatus;
import com.pellero.middle.transport.generated.ValFramsig;
import com.pellero.middle.transport.generated.ValPortStatus;

public interface EquipAdmin extends EJBObject, EquipAdminBusiness {

    ValDeployStatus[] getDeployStatus(ClientSession session)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.INSERT, markerId = "addValFramsig")
    ValFramsig addValFramsig(ClientSession session, ValFramsig item)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.INSERT, markerId = "addValDeployStatus")
    ValDeployStatus addValDeployStatus(ClientSession session, ValDeployStatus item)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.DELETE, markerId = "deleteValDeployStatus")
    void deleteValDeployStatus(ClientSession session, ValDeployStatus item)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.INSERT, markerId = "addEquipTypes")
    EquipTypes addEquipTypes(ClientSession session, EquipTypes item)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.DELETE, markerId = "deleteEquipTypes")
    void deleteEquipTypes(ClientSession session, EquipTypes item)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.INSERT, markerId = "addEquipVendors")
    EquipVendors addEquipVendors(ClientSession session, EquipVendors item)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.DELETE, markerId = "deleteEquipVendors")
    void deleteEquipVendors(ClientSession session, EquipVendors item)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.INSERT, markerId = "addCircTypes")
    CircTypes addCircTypes(ClientSession session, CircTypes item)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.DELETE, markerId = "deleteCircTypes")
    void deleteCircTypes(ClientSession session, CircTypes item)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.INSERT, markerId = "addCircBwItem")
    CircBwItem addCircBwItem(ClientSession session, CircBwItem item)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.DELETE, markerId = "deleteCircBwItem")
    void deleteCircBwItem(ClientSession session, CircBwItem item)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.INSERT, markerId = "addValCardTypes")
    ValCardTypes addValCardTypes(ClientSession session, ValCardTypes item)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.DELETE, markerId = "deleteValCardTypes")
    void deleteValCardTypes(ClientSession session, ValCardTypes item)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.INSERT, markerId = "addValPortStatus")
    ValPortStatus addValPortStatus(ClientSession session, ValPortStatus item)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.DELETE, markerId = "deleteValPortStatus")
    void deleteValPortStatus(ClientSession session, ValPortStatus item)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.INSERT, markerId = "addValColorCodes")
    ValColorCodes addValColorCodes(ClientSession session, ValColorCodes item)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.DELETE, markerId = "deleteValColorCodes")
    void deleteValColorCodes(ClientSession session, ValColorCodes item)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.INSERT, markerId = "addCircVendors")
    CircVendors addCircVendors(ClientSession session, CircVendors item)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.DELETE, markerId = "deleteCircVendors")
    void deleteCircVendors(ClientSession session, CircVendors item)
        throws RemoteException;
}
