/* Stand-in for the inventory server's API: remote interface of the NumberRangeTemplate session bean (methods the module calls, and the marked ones it finds by reflection). */
package com.pellero.middle.rm.session;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

import com.pellero.annotations.MethodMarker;
import com.pellero.annotations.MethodMarker.MethodMakerType;
import com.pellero.middle.rm.transport.RmNumberRangeTemplateItem;
import com.pellero.middle.session.ClientSession;

public interface NumberRangeTemplate extends EJBObject {

    @MethodMarker(type = MethodMakerType.INSERT, markerId = "addNumberRangeTemplate")
    long addNumberRangeTemplate(ClientSession session, RmNumberRangeTemplateItem item)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.GET_ITEM, markerId = "getNumberRangeTemplate")
    RmNumberRangeTemplateItem getNumberRangeTemplate(ClientSession session, int instId)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.DELETE, markerId = "deleteNumberRangeTemplate")
    void deleteNumberRangeTemplate(ClientSession session, int instId)
        throws RemoteException;
}
