/* Stand-in for the inventory server's API: EJB home of the CardTemplate session bean. */
package com.pellero.middle.session;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface CardTemplateHome extends EJBHome {

    CardTemplate create() throws CreateException, RemoteException;
}
