/* Stand-in for the inventory server's API: remote interface of the CustomerTemplate session bean (methods the module calls, and the marked ones it finds by reflection). */
package com.pellero.middle.session;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

import com.pellero.annotations.MethodMarker;
import com.pellero.annotations.MethodMarker.MethodMakerType;
import com.pellero.middle.exceptions.NonfatalMTException;
import com.pellero.middle.transport.CustTpltItem;

public interface CustomerTemplate extends EJBObject {

    @MethodMarker(type = MethodMakerType.INSERT, markerId = "addCustomerTemplate")
    int add(ClientSession session, CustTpltItem customerTemplate)
        throws NonfatalMTException, RemoteException;
}
