/* Stand-in for the inventory server's API: EJB home of the Admin session bean. */
package com.pellero.middle.rm.session;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface AdminHome extends EJBHome {

    Admin create() throws CreateException, RemoteException;
}
