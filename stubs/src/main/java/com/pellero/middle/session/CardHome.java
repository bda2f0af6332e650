/* Stand-in for the inventory server's API: EJB home of the Card session bean. */
package com.pellero.middle.session;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface CardHome extends EJBHome {

    Card create() throws CreateException, RemoteException;
}
