/* Stand-in for the inventory server's API: remote interface of the Path session bean (methods the module calls, and the marked ones it finds by reflection). */
package com.pellero.middle.session;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

import com.pellero.annotations.MethodMarker;
import com.pellero.annotations.MethodMarker.MethodMakerType;
import com.pellero.middle.transport.CircPathItem;

public interface Path extends EJBObject, PathBusiness {

    @MethodMarker(type = MethodMakerType.INSERT, markerId = "addPathItem")
    int addPathItem(ClientSession session, CircPathItem path)
        throws RemoteException;
}
