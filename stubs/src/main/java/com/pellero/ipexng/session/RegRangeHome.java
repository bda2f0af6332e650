/* Stand-in for the inventory server's API: EJB home of the RegRange session bean. */
package com.pellero.ipexng.session;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface RegRangeHome extends EJBHome {

    RegRange create() throws CreateException, RemoteException;
}
