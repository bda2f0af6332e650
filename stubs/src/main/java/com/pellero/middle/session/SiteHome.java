/* Stand-in for the inventory server's API: EJB home of the Site session bean. */
package com.pellero.middle.session;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface SiteHome extends EJBHome {

    Site create() throws CreateException, RemoteException;
}
