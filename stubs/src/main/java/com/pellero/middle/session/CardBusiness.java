/* Stand-in for the inventory server's API: business methods of the Card session bean that the module calls through this interface. */
package com.pellero.middle.session;

import java.rmi.RemoteException;

public interface CardBusiness {

    void deleteDeletedItem(ClientSession session, int cardInstId)
        throws RemoteException;
}
