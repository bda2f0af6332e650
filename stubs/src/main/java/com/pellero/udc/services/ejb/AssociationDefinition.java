/* Stand-in for the inventory server's API: remote interface of the AssociationDefinition session bean (methods the module calls, and the marked ones it finds by reflection). */
package com.pellero.udc.services.ejb;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

import com.pellero.annotations.MethodMarker;
import com.pellero.annotations.MethodMarker.MethodMakerType;
import com.pellero.middle.session.ClientSession;
import com.pellero.udc.services.AssociationDefinitionKey;
import com.pellero.udc.services.AssociationDefinitionTransferObject;
import com.pellero.udc.services.AssociationDefinitionVO;

public interface AssociationDefinition extends EJBObject {

    @MethodMarker(type = MethodMakerType.INSERT, markerId = "addAssociationDef")
    AssociationDefinitionKey addAssociationDef(ClientSession session, AssociationDefinitionTransferObject definition)
        throws UDCException, RemoteException;

    @MethodMarker(type = MethodMakerType.GET_ITEM, markerId = "getAssociationDef")
    AssociationDefinitionVO getAssociationDef(ClientSession session, AssociationDefinitionKey key)
        throws UDCException, RemoteException;

    @MethodMarker(type = MethodMakerType.UPDATE, markerId = "updateAssociationDef")
    void updateAssociationDef(ClientSession session, AssociationDefinitionTransferObject definition)
        throws UDCException, RemoteException;

    @MethodMarker(type = MethodMakerType.DELETE, markerId = "deleteAssociationDef")
    void deleteAssociationDef(ClientSession session, AssociationDefinitionKey key)
        throws UDCException, RemoteException;
}
