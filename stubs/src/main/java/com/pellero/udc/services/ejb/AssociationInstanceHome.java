/* Stand-in for the inventory server's API: EJB home of the AssociationInstance session bean. */
package com.pellero.udc.services.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface AssociationInstanceHome extends EJBHome {

    AssociationInstance create() throws CreateException, RemoteException;
}
