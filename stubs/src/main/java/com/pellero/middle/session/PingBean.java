/* Stand-in for the inventory server's keep-alive service: a ping marks a signed-in session as used. */
package com.pellero.middle.session;

import java.rmi.RemoteException;

public class PingBean {

    public void update(String dbName, long clientId) throws RemoteException {
        if (!ClientServiceBean.touch(clientId)) {
            throw new RemoteException("Client " + clientId + " is not signed in to " + dbName);
        }
    }
}
