/* Stand-in for the inventory server's API: EJB home of the NumberRange session bean. */
package com.pellero.middle.rm.session;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface NumberRangeHome extends EJBHome {

    NumberRange create() throws CreateException, RemoteException;
}
