/* Stand-in for the inventory server's API: EJB home of the ChannelTemplate session bean. */
package com.pellero.middle.session;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface ChannelTemplateHome extends EJBHome {

    ChannelTemplate create() throws CreateException, RemoteException;
}
