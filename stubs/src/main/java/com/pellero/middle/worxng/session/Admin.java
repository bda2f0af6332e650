/* Stand-in for the inventory server's API: remote interface of the Admin session bean (methods the module calls, and the marked ones it finds by reflection). */
package com.pellero.middle.worxng.session;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

import com.pellero.annotations.MethodMarker;
import com.pellero.annotations.MethodMarker.MethodMakerType;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.worxng.transport.generated.OperationTypes;
import com.pellero.middle.worxng.transport.generated.ValJeopardyStatus;

public interface Admin extends EJBObject {

    @MethodMarker(type = MethodMakerType.INSERT, markerId = "addOperationTypes")
    OperationTypes addOperationTypes(ClientSession session, OperationTypes item)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.DELETE, markerId = "deleteOperationTypes")
    void deleteOperationTypes(ClientSession session, OperationTypes item)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.INSERT, markerId = "addValJeopardyStatus")
    ValJeopardyStatus addValJeopardyStatus(ClientSession session, ValJeopardyStatus item)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.DELETE, markerId = "deleteValJeopardyStatus")
    void deleteValJeopardyStatus(ClientSession session, ValJeopardyStatus item)
        throws RemoteException;
}
