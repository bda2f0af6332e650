/* Stand-in for the inventory server's API: business methods of the Slot session bean that the module calls through this interface. */
package com.pellero.middle.session;

import java.rmi.RemoteException;

public interface SlotBusiness {

    void deleteDeletedItem(ClientSession session, int slotInstId)
        throws RemoteException;
}
