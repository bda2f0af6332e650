/* Stand-in for the inventory server's API: EJB home of the PortTemplate session bean. */
package com.pellero.middle.session;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface PortTemplateHome extends EJBHome {

    PortTemplate create() throws CreateException, RemoteException;
}
