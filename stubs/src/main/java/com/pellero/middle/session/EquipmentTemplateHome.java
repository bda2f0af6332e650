/* Stand-in for the inventory server's API: EJB home of the EquipmentTemplate session bean. */
package com.pellero.middle.session;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface EquipmentTemplateHome extends EJBHome {

    EquipmentTemplate create() throws CreateException, RemoteException;
}
