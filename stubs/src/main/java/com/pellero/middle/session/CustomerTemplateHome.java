/* Stand-in for the inventory server's API: EJB home of the CustomerTemplate session bean. */
package com.pellero.middle.session;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface CustomerTemplateHome extends EJBHome {

    CustomerTemplate create() throws CreateException, RemoteException;
}
