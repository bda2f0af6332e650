/* Stand-in for the inventory server's API: EJB home of the AllocatedNumberTemplate session bean. */
package com.pellero.middle.rm.session;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface AllocatedNumberTemplateHome extends EJBHome {

    AllocatedNumberTemplate create() throws CreateException, RemoteException;
}
