/* Stand-in for the inventory server's API: remote interface of the CablePairsStrands session bean (methods the module calls). */
package com.pellero.middle.session;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

import com.pellero.middle.transport.CablePairItem;

public interface CablePairsStrands extends EJBObject {

    CablePairItem getItem(ClientSession session, int pairInstId)
        throws RemoteException;
}
