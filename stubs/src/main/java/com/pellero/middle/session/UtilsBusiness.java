/* Stand-in for the inventory server's API: business methods of the Utils session bean that the module calls through this interface. */
package com.pellero.middle.session;

import java.rmi.RemoteException;

public interface UtilsBusiness {

    void deleteAttachment(ClientSession session, int attachmentInstId)
        throws RemoteException;
}
