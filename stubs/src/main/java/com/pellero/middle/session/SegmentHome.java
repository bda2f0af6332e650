/* Stand-in for the inventory server's API: EJB home of the Segment session bean. */
package com.pellero.middle.session;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface SegmentHome extends EJBHome {

    Segment create() throws CreateException, RemoteException;
}
