/* Stand-in for the inventory server's API: EJB home of the WorkOrderTemplate session bean. */
package com.pellero.middle.worxng.session;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface WorkOrderTemplateHome extends EJBHome {

    WorkOrderTemplate create() throws CreateException, RemoteException;
}
