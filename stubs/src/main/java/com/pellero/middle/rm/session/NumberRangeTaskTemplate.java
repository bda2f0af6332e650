/* Stand-in for the inventory server's API: remote interface of the NumberRangeTaskTemplate session bean (methods the module calls, and the marked ones it finds by reflection). */
package com.pellero.middle.rm.session;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

import com.pellero.annotations.MethodMarker;
import com.pellero.annotations.MethodMarker.MethodMakerType;
import com.pellero.middle.rm.transport.RmNumberRangeTaskTemplateItem;
import com.pellero.middle.session.ClientSession;

public interface NumberRangeTaskTemplate extends EJBObject {

    @MethodMarker(type = MethodMakerType.INSERT, markerId = "addRMRangeTaskTemplate")
    long addRMRangeTaskTemplate(ClientSession session, RmNumberRangeTaskTemplateItem item)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.GET_ITEM, markerId = "getRMRangeTaskTemplate")
    RmNumberRangeTaskTemplateItem getRMRangeTaskTemplate(ClientSession session, int instId)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.DELETE, markerId = "deleteRMRangeTaskTemplate")
    void deleteRMRangeTaskTemplate(ClientSession session, int instId)
        throws RemoteException;
}
