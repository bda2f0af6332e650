/* Stand-in for the inventory server's API: EJB home of the AmoTaskTemplate session bean. */
package com.pellero.middle.worxng.session;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface AmoTaskTemplateHome extends EJBHome {

    AmoTaskTemplate create() throws CreateException, RemoteException;
}
