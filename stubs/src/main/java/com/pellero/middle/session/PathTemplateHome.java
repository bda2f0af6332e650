/* Stand-in for the inventory server's API: EJB home of the PathTemplate session bean. */
package com.pellero.middle.session;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface PathTemplateHome extends EJBHome {

    PathTemplate create() throws CreateException, RemoteException;
}
