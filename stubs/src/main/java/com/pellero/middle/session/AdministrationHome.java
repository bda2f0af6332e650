/* Stand-in for the inventory server's API: EJB home of the Administration session bean. */
package com.pellero.middle.session;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface AdministrationHome extends EJBHome {

    Administration create() throws CreateException, RemoteException;
}
