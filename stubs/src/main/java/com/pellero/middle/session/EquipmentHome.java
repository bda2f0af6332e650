/* Stand-in for the inventory server's API: EJB home of the Equipment session bean. */
package com.pellero.middle.session;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface EquipmentHome extends EJBHome {

    Equipment create() throws CreateException, RemoteException;
}
