/* Stand-in for the inventory server's API: remote interface of the Port session bean (methods the module calls, and the marked ones it finds by reflection). */
package com.pellero.middle.session;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

import com.pellero.annotations.MethodMarker;
import com.pellero.annotations.MethodMarker.MethodMakerType;
import com.pellero.middle.transport.AZPairItem;
import com.pellero.middle.transport.PortItem;

public interface Port extends EJBObject, PortBusiness {

    @MethodMarker(type = MethodMakerType.INSERT, markerId = "addPortItem")
    int addPortItem(ClientSession session, PortItem port)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.DELETE, markerId = "deletePortItem")
    void deletePortItem(ClientSession session, int instId)
        throws RemoteException;

    void wirePorts(ClientSession session, AZPairItem[] pairs)
        throws RemoteException;

    void assignConfigurableParentPort(ClientSession session, PortItem[] childPorts, PortItem parentPort, String[] channelNames)
        throws RemoteException;

    void assignFixedParentPort(ClientSession session, PortItem[] childPorts, PortItem parentPort, String[] channelNames)
        throws RemoteException;
}
