/* Stand-in for the inventory server's API: EJB home of the CablePairsStrands session bean. */
package com.pellero.middle.session;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface CablePairsStrandsHome extends EJBHome {

    CablePairsStrands create() throws CreateException, RemoteException;
}
