/* Stand-in for the inventory server's API: EJB home of the SubRange session bean. */
package com.pellero.ipexng.session;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface SubRangeHome extends EJBHome {

    SubRange create() throws CreateException, RemoteException;
}
