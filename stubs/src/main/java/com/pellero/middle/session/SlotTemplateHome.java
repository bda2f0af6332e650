/* Stand-in for the inventory server's API: EJB home of the SlotTemplate session bean. */
package com.pellero.middle.session;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface SlotTemplateHome extends EJBHome {

    SlotTemplate create() throws CreateException, RemoteException;
}
