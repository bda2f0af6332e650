/* Stand-in for the inventory server's API: business methods of the UDCInstance session bean that the module calls through this interface. */
package com.pellero.udc.services.ejb;

import java.rmi.RemoteException;

import com.pellero.middle.session.ClientSession;
import com.pellero.udc.services.UDCInstanceKey;

public interface UDCInstanceBusiness {

    void deleteDeletedInstance(UDCInstanceKey key, ClientSession session)
        throws UDCException, RemoteException;
}
