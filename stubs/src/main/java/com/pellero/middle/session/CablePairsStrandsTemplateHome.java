/* Stand-in for the inventory server's API: EJB home of the CablePairsStrandsTemplate session bean. */
package com.pellero.middle.session;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface CablePairsStrandsTemplateHome extends EJBHome {

    CablePairsStrandsTemplate create() throws CreateException, RemoteException;
}
