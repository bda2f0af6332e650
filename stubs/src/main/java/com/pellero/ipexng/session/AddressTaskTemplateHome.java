/* Stand-in for the inventory server's API: EJB home of the AddressTaskTemplate session bean. */
package com.pellero.ipexng.session;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface AddressTaskTemplateHome extends EJBHome {

    AddressTaskTemplate create() throws CreateException, RemoteException;
}
