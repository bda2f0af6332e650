/* Stand-in for the inventory server's API: remote interface of the Customer session bean (methods the module calls, and the marked ones it finds by reflection). */
package com.pellero.middle.session;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

import com.pellero.annotations.MethodMarker;
import com.pellero.annotations.MethodMarker.MethodMakerType;
import com.pellero.middle.transport.CustomerItem;

public interface Customer extends EJBObject, CustomerBusiness, BusinessObject {

    @MethodMarker(type = MethodMakerType.INSERT, markerId = "customerInsert")
    int customerInsert(ClientSession session, CustomerItem customer)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.GET_ITEM, markerId = "getCustomer")
    CustomerItem getCustomer(ClientSession session, int instId)
        throws RemoteException;
}
