/* Stand-in for the inventory server's API: EJB home of the NumberRangeTemplate session bean. */
package com.pellero.middle.rm.session;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface NumberRangeTemplateHome extends EJBHome {

    NumberRangeTemplate create() throws CreateException, RemoteException;
}
