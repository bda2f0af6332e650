/* Stand-in for the inventory server's API: EJB home of the ClientService session bean. */
package com.pellero.middle.session;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface ClientServiceHome extends EJBHome {

    ClientService create() throws CreateException, RemoteException;
}
