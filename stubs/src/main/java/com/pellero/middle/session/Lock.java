/* Stand-in for the inventory server's API: remote interface of the Lock session bean (methods the module calls). */
package com.pellero.middle.session;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface Lock extends EJBObject {

    void lock(ClientSession session, int objectTypeId, int instId)
        throws RemoteException;

    void lockInCurrentTransaction(ClientSession session, int objectTypeId, int instId)
        throws RemoteException;

    int lockInNewTransaction(ClientSession session, int objectTypeId, int instId)
        throws RemoteException;

    void unlockInCurrentTransaction(ClientSession session, int objectTypeId, int instId)
        throws RemoteException;
}
