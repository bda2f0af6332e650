/* Stand-in for the inventory server's API: EJB home of the Address session bean. */
package com.pellero.ipexng.session;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface AddressHome extends EJBHome {

    Address create() throws CreateException, RemoteException;
}
