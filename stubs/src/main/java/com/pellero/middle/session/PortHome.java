/* Stand-in for the inventory server's API: EJB home of the Port session bean. */
package com.pellero.middle.session;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface PortHome extends EJBHome {

    Port create() throws CreateException, RemoteException;
}
