/* Stand-in for the inventory server's API: EJB home of the Resource session bean. */
package com.pellero.middle.session;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface ResourceHome extends EJBHome {

    Resource create() throws CreateException, RemoteException;
}
