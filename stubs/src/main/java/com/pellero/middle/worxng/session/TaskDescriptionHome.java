/* Stand-in for the inventory server's API: EJB home of the TaskDescription session bean. */
package com.pellero.middle.worxng.session;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface TaskDescriptionHome extends EJBHome {

    TaskDescription create() throws CreateException, RemoteException;
}
