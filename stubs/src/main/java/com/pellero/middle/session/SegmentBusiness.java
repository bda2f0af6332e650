/* Stand-in for the inventory server's API: business methods of the Segment session bean that the module calls through this interface. */
package com.pellero.middle.session;

import java.rmi.RemoteException;

import com.pellero.middle.transport.DelSegmentItem;

public interface SegmentBusiness {

    DelSegmentItem getDeletedItem(ClientSession session, int circInstId)
        throws RemoteException;
}
