/* Stand-in for the inventory server's API: EJB home of the NumberRangeTaskTemplate session bean. */
package com.pellero.middle.rm.session;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface NumberRangeTaskTemplateHome extends EJBHome {

    NumberRangeTaskTemplate create() throws CreateException, RemoteException;
}
