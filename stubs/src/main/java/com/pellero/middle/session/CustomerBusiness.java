/* Stand-in for the inventory server's API: business methods of the Customer session bean that the module calls through this interface. */
package com.pellero.middle.session;

import java.rmi.RemoteException;

public interface CustomerBusiness {

    void deleteDeletedItem(ClientSession session, int custInstId)
        throws RemoteException;
}
