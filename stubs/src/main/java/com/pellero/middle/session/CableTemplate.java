/* Stand-in for the inventory server's API: remote interface of the CableTemplate session bean (methods the module calls, and the marked ones it finds by reflection). */
package com.pellero.middle.session;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

import com.pellero.annotations.MethodMarker;
import com.pellero.annotations.MethodMarker.MethodMakerType;
import com.pellero.middle.exceptions.NonfatalMTException;
import com.pellero.middle.transport.CableTemplateInstItem;

public interface CableTemplate extends EJBObject {

    @MethodMarker(type = MethodMakerType.INSERT, markerId = "addCableTemplate")
    int add(ClientSession session, CableTemplateInstItem cableTemplate)
        throws NonfatalMTException, RemoteException;

    void mapParentChild(ClientSession session, int parentInstId, int childInstId)
        throws NonfatalMTException, RemoteException;

    void removeMapParentChild(ClientSession session, int parentInstId, int childInstId)
        throws NonfatalMTException, RemoteException;
}
