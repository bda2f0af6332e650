/* Stand-in for the inventory server's API: EJB home of the AllocatedNumberTaskTemplate session bean. */
package com.pellero.middle.rm.session;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface AllocatedNumberTaskTemplateHome extends EJBHome {

    AllocatedNumberTaskTemplate create() throws CreateException, RemoteException;
}
