/* Stand-in for the inventory server's API: EJB home of the UDCDefinition session bean. */
package com.pellero.udc.services.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface UDCDefinitionHome extends EJBHome {

    UDCDefinition create() throws CreateException, RemoteException;
}
