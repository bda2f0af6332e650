/* Stand-in for the inventory server's API: remote interface of the PathTemplate session bean (methods the module calls, and the marked ones it finds by reflection). */
package com.pellero.middle.session;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

import com.pellero.annotations.MethodMarker;
import com.pellero.annotations.MethodMarker.MethodMakerType;
import com.pellero.middle.exceptions.NonfatalMTException;
import com.pellero.middle.transport.PathTemplateItem;

public interface PathTemplate extends EJBObject {

    @MethodMarker(type = MethodMakerType.INSERT, markerId = "addPathTemplate")
    int add(ClientSession session, PathTemplateItem pathTemplate)
        throws NonfatalMTException, RemoteException;
}
