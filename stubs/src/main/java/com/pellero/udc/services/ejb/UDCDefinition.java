/* Stand-in for the inventory server's API: remote interface of the UDCDefinition session bean (methods the module calls, and the marked ones it finds by reflection). */
package com.pellero.udc.services.ejb;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

import com.pellero.annotations.MethodMarker;
import com.pellero.annotations.MethodMarker.MethodMakerType;
import com.pellero.middle.session.ClientSession;
import com.pellero.udc.services.UDCDefinitionKey;
import com.pellero.udc.services.UDCDefinitionTransferObject;
import com.pellero.udc.services.UDCDefinitionVO;

public interface UDCDefinition extends EJBObject {

    @MethodMarker(type = MethodMakerType.INSERT, markerId = "udcDefInsert")
    UDCDefinitionKey udcDefInsert(ClientSession session, UDCDefinitionTransferObject definition)
        throws UDCException, RemoteException;

    @MethodMarker(type = MethodMakerType.GET_ITEM, markerId = "udcDefGet")
    UDCDefinitionVO get(ClientSession session, UDCDefinitionKey key)
        throws UDCException, RemoteException;

    @MethodMarker(type = MethodMakerType.UPDATE, markerId = "udcDefUpdate")
    void udcDefUpdate(ClientSession session, UDCDefinitionTransferObject definition)
        throws UDCException, RemoteException;

    @MethodMarker(type = MethodMakerType.UPDATE, markerId = "udcDefDelete")
    void udcDefDelete(ClientSession session, UDCDefinitionKey key)
        throws UDCException, RemoteException;
}
