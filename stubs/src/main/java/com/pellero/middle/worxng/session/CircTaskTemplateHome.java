/* Stand-in for the inventory server's API: EJB home of the CircTaskTemplate session bean. */
package com.pellero.middle.worxng.session;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface CircTaskTemplateHome extends EJBHome {

    CircTaskTemplate create() throws CreateException, RemoteException;
}
