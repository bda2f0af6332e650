/* Stand-in for the inventory server's API: business methods of the LegTemplate session bean that the module calls through this interface. */
package com.pellero.middle.session;

import java.rmi.RemoteException;

public interface LegTemplateBusiness {

    void delete(ClientSession session, int legTpltInstId)
        throws RemoteException;
}
