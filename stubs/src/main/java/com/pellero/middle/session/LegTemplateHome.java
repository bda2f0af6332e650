/* Stand-in for the inventory server's API: EJB home of the LegTemplate session bean. */
package com.pellero.middle.session;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface LegTemplateHome extends EJBHome {

    LegTemplate create() throws CreateException, RemoteException;
}
