/* Stand-in for the inventory server's API: EJB home of the Cable session bean. */
package com.pellero.middle.session;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface CableHome extends EJBHome {

    Cable create() throws CreateException, RemoteException;
}
