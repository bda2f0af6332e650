/* Stand-in for the inventory server's API: remote interface of the Ping session bean (methods the module calls). */
package com.pellero.middle.session;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface Ping extends EJBObject {

    void update(String dbName, long clientId)
        throws RemoteException;
}
