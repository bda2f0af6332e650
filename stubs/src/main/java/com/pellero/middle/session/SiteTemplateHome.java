/* Stand-in for the inventory server's API: EJB home of the SiteTemplate session bean. */
package com.pellero.middle.session;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface SiteTemplateHome extends EJBHome {

    SiteTemplate create() throws CreateException, RemoteException;
}
