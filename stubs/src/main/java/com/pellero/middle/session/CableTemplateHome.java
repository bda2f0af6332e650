/* Stand-in for the inventory server's API: EJB home of the CableTemplate session bean. */
package com.pellero.middle.session;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface CableTemplateHome extends EJBHome {

    CableTemplate create() throws CreateException, RemoteException;
}
