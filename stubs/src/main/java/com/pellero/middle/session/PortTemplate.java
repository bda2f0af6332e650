/* Stand-in for the inventory server's API: remote interface of the PortTemplate session bean (methods the module calls, and the marked ones it finds by reflection). */
package com.pellero.middle.session;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

import com.pellero.annotations.MethodMarker;
import com.pellero.annotations.MethodMarker.MethodMakerType;
import com.pellero.middle.exceptions.NonfatalMTException;
import com.pellero.middle.transport.PortTemplateItem;
import com.pellero.middle.transport.PortTemplateMapItem;

public interface PortTemplate extends EJBObject {

    @MethodMarker(type = MethodMakerType.INSERT, markerId = "addPortTemplate")
    int add(ClientSession session, PortTemplateItem portTemplate)
        throws NonfatalMTException, RemoteException;

    PortTemplateItem getItem(ClientSession session, int portTpltInstId)
        throws NonfatalMTException, RemoteException;

    @MethodMarker(type = MethodMakerType.INSERT, markerId = "addPortTemplateMap")
    void assignWiredPortMap(ClientSession session, PortTemplateMapItem[] mapItems)
        throws RemoteException;

    void assignOnCardParentPortMap(ClientSession session, PortTemplateItem[] childPorts, String[] channelNames, PortTemplateItem parentPort)
        throws RemoteException;
}
