/* Stand-in for the inventory server's API: EJB home of the AssociationDefinition session bean. */
package com.pellero.udc.services.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface AssociationDefinitionHome extends EJBHome {

    AssociationDefinition create() throws CreateException, RemoteException;
}
