/* Stand-in for the inventory server's API: EJB home of the Path session bean. */
package com.pellero.middle.session;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface PathHome extends EJBHome {

    Path create() throws CreateException, RemoteException;
}
