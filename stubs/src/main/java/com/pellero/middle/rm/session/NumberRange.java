/* Stand-in for the inventory server's API: remote interface of the NumberRange session bean (methods the module calls, and the marked ones it finds by reflection). */
package com.pellero.middle.rm.session;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

import com.pellero.annotations.MethodMarker;
import com.pellero.annotations.MethodMarker.MethodMakerType;
import com.pellero.middle.rm.transport.RmAllocatedNumberItem;
import com.pellero.middle.rm.transport.RmNumberRangeItem;
import com.pellero.middle.session.ClientSession;

public interface NumberRange extends EJBObject {

    @MethodMarker(type = MethodMakerType.INSERT, markerId = "addNumberRange")
    long add(ClientSession session, RmNumberRangeItem range)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.GET_ITEM, markerId = "getNumberRange")
    RmNumberRangeItem getItem(ClientSession session, int rangeInstId)
        throws RemoteException;

    RmAllocatedNumberItem[] getAllocatedNumbers(ClientSession session, long rangeInstId)
        throws RemoteException;

    void allocateNumbers(ClientSession session, long rangeInstId, int[] numbers, RmAllocatedNumberItem template, boolean reserve)
        throws RemoteException;

    void delete(ClientSession session, int rangeInstId)
        throws RemoteException;

    void deleteFromArchive(ClientSession session, int rangeInstId)
        throws RemoteException;
}
