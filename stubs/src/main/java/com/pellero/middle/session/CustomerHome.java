/* Stand-in for the inventory server's API: EJB home of the Customer session bean. */
package com.pellero.middle.session;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface CustomerHome extends EJBHome {

    Customer create() throws CreateException, RemoteException;
}
