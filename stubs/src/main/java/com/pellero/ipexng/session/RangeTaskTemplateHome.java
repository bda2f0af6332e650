/* Stand-in for the inventory server's API: EJB home of the RangeTaskTemplate session bean. */
package com.pellero.ipexng.session;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface RangeTaskTemplateHome extends EJBHome {

    RangeTaskTemplate create() throws CreateException, RemoteException;
}
