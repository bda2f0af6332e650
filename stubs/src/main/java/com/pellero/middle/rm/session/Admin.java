/* Stand-in for the inventory server's API: remote interface of the Admin session bean (methods the module calls, and the marked ones it finds by reflection). */
package com.pellero.middle.rm.session;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

import com.pellero.annotations.MethodMarker;
import com.pellero.annotations.MethodMarker.MethodMakerType;
import com.pellero.middle.rm.transport.generated.RmNumberCategory;
import com.pellero.middle.rm.transport.generated.RmNumberRelationship;
import com.pellero.middle.rm.transport.generated.RmNumberStatus;
import com.pellero.middle.rm.transport.generated.RmRangeCategory;
import com.pellero.middle.rm.transport.generated.RmRangeStatus;
import com.pellero.middle.session.ClientSession;

public interface Admin extends EJBObject {

    @MethodMarker(type = MethodMakerType.INSERT, markerId = "addRmNumberCategory")
    RmNumberCategory addRmNumberCategory(ClientSession session, RmNumberCategory item)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.DELETE, markerId = "deleteRmNumberCategory")
    void deleteRmNumberCategory(ClientSession session, RmNumberCategory item)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.INSERT, markerId = "addRmNumberStatus")
    RmNumberStatus addRmNumberStatus(ClientSession session, RmNumberStatus item)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.DELETE, markerId = "deleteRmNumberStatus")
    void deleteRmNumberStatus(ClientSession session, RmNumberStatus item)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.INSERT, markerId = "addRmRangeCategory")
    RmRangeCategory addRmRangeCategory(ClientSession session, RmRangeCategory item)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.DELETE, markerId = "deleteRmRangeCategory")
    void deleteRmRangeCategory(ClientSession session, RmRangeCategory item)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.INSERT, markerId = "addRmRangeStatus")
    RmRangeStatus addRmRangeStatus(ClientSession session, RmRangeStatus item)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.DELETE, markerId = "deleteRmRangeStatus")
    void deleteRmRangeStatus(ClientSession session, RmRangeStatus item)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.INSERT, markerId = "addRmNumberRelationship")
    RmNumberRelationship addRmNumberRelationship(ClientSession session, RmNumberRelationship item)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.DELETE, markerId = "deleteRmNumberRelationship")
    void deleteRmNumberRelationship(ClientSession session, RmNumberRelationship item)
        throws RemoteException;
}
