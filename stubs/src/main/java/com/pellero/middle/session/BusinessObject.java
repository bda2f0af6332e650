/* Stand-in for the inventory server's API: common delete-by-instance-id contract of the inventory session beans. */
package com.pellero.middle.session;

import java.rmi.RemoteException;

public interface BusinessObject {

    void delete(ClientSession session, int instId)
        throws RemoteException;
}
