/* Stand-in for the inventory server's API: EJB home of the Ping session bean. */
package com.pellero.middle.session;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface PingHome extends EJBHome {

    Ping create() throws CreateException, RemoteException;
}
