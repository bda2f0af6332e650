/* Stand-in for the inventory server's API: EJB home of the Utils session bean. */
package com.pellero.middle.session;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface UtilsHome extends EJBHome {

    Utils create() throws CreateException, RemoteException;
}
