/* Stand-in for the inventory server's API: business methods of the Path session bean that the module calls through this interface. */
package com.pellero.middle.session;

import java.rmi.RemoteException;

import com.pellero.annotations.MethodMarker;
import com.pellero.annotations.MethodMarker.MethodMakerType;
import com.pellero.middle.exceptions.NonfatalMTException;
import com.pellero.middle.transport.CircPathItem;

public interface PathBusiness {

    @MethodMarker(type = MethodMakerType.INSERT, markerId = "getPathItem")
    CircPathItem getItem(ClientSession session, int pathInstId)
        throws RemoteException;

    void update(ClientSession session, CircPathItem path)
        throws NonfatalMTException, RemoteException;

    void deleteArchivePath(ClientSession session, int pathInstId)
        throws RemoteException;
}
