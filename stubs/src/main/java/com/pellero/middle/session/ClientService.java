/* Stand-in for the inventory server's API: remote interface of the ClientService session bean (methods the module calls). */
package com.pellero.middle.session;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

import com.pellero.middle.exceptions.NonfatalMTException;
import com.pellero.middle.transport.LockResponse;

public interface ClientService extends EJBObject {

    ClientSession login(String userName, String password, String dbName, String dbHost, boolean isAPI, String licenseType)
        throws NonfatalMTException, RemoteException;

    void logout(ClientSession session)
        throws NonfatalMTException, RemoteException;

    ClientSession getDomainPrivilegeObject(ClientSession session)
        throws RemoteException;

    LockResponse lock(int objectTypeId, int instId, ClientSession session)
        throws RemoteException;

    void registerClient(String sessionState)
        throws RemoteException;

    void unlock(int lockId, String sessionState)
        throws RemoteException;
}
