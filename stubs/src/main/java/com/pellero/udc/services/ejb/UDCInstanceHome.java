/* Stand-in for the inventory server's API: EJB home of the UDCInstance session bean. */
package com.pellero.udc.services.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface UDCInstanceHome extends EJBHome {

    UDCInstance create() throws CreateException, RemoteException;
}
