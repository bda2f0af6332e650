/* Stand-in for the inventory server's API: business methods of the Cable session bean that the module calls through this interface. */
package com.pellero.middle.session;

import java.rmi.RemoteException;

public interface CableBusiness {

    void deleteFromArchive(ClientSession session, int cableInstId)
        throws RemoteException;
}
