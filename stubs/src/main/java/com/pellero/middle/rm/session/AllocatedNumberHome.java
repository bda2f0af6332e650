/* Stand-in for the inventory server's API: EJB home of the AllocatedNumber session bean. */
package com.pellero.middle.rm.session;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface AllocatedNumberHome extends EJBHome {

    AllocatedNumber create() throws CreateException, RemoteException;
}
