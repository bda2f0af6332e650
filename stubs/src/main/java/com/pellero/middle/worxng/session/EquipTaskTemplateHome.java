/* Stand-in for the inventory server's API: EJB home of the EquipTaskTemplate session bean. */
package com.pellero.middle.worxng.session;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface EquipTaskTemplateHome extends EJBHome {

    EquipTaskTemplate create() throws CreateException, RemoteException;
}
