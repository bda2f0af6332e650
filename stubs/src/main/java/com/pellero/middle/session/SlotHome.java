/* Stand-in for the inventory server's API: EJB home of the Slot session bean. */
package com.pellero.middle.session;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface SlotHome extends EJBHome {

    Slot create() throws CreateException, RemoteException;
}
