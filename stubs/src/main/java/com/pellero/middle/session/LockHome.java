/* Stand-in for the inventory server's API: EJB home of the Lock session bean. */
package com.pellero.middle.session;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface LockHome extends EJBHome {

    Lock create() throws CreateException, RemoteException;
}
