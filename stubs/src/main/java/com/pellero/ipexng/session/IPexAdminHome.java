/* Stand-in for the inventory server's API: EJB home of the IPexAdmin session bean. */
package com.pellero.ipexng.session;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface IPexAdminHome extends EJBHome {

    IPexAdmin create() throws CreateException, RemoteException;
}
