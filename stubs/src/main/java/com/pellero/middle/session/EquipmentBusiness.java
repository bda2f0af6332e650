/* Stand-in for the inventory server's API: business methods of the Equipment session bean that the module calls through this interface. */
package com.pellero.middle.session;

import java.rmi.RemoteException;

public interface EquipmentBusiness {

    void deleteDeletedItem(ClientSession session, int equipInstId)
        throws RemoteException;
}
