/* Stand-in for the inventory server's API: EJB home of the EquipAdmin session bean. */
package com.pellero.middle.session;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface EquipAdminHome extends EJBHome {

    EquipAdmin create() throws CreateException, RemoteException;
}
