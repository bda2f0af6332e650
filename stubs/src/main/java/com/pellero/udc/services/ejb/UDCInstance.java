/* Stand-in for the inventory server's API: remote interface of the UDCInstance session bean (methods the module calls, and the marked ones it finds by reflection). */
package com.pellero.udc.services.ejb;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

import com.pellero.annotations.MethodMarker;
import com.pellero.annotations.MethodMarker.MethodMakerType;
import com.pellero.middle.session.ClientSession;
import com.pellero.udc.services.UDCInstanceKey;
import com.pellero.udc.services.UDCInstanceTransferObject;

public interface UDCInstance extends EJBObject, UDCInstanceBusiness {

    @MethodMarker(type = MethodMakerType.INSERT, markerId = "addUdcInstance")
    UDCInstanceKey addUdcInstance(ClientSession session, UDCInstanceTransferObject instance)
        throws UDCException, RemoteException;

    @MethodMarker(type = MethodMakerType.INSERT, markerId = "addUdcInstanceTemplate")
    UDCInstanceKey addUdcInstanceTemplate(ClientSession session, UDCInstanceTransferObject instanceTemplate)
        throws UDCException, RemoteException;

    @MethodMarker(type = MethodMakerType.DELETE, markerId = "delUdcInstance")
    void delUdcInstance(ClientSession session, UDCInstanceKey key)
        throws UDCException, RemoteException;
}
