/* Stand-in for the inventory server's API: remote interface of the AssociationInstance session bean (methods the module calls, and the marked ones it finds by reflection). */
package com.pellero.udc.services.ejb;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

import com.pellero.annotations.MethodMarker;
import com.pellero.annotations.MethodMarker.MethodMakerType;
import com.pellero.middle.session.ClientSession;
import com.pellero.udc.services.AssociationInstanceKey;
import com.pellero.udc.services.AssociationInstanceTransferObject;
import com.pellero.udc.services.AssociationInstanceVO;

public interface AssociationInstance extends EJBObject {

    @MethodMarker(type = MethodMakerType.INSERT, markerId = "addAssociationInstance")
    AssociationInstanceKey addAssociationInstance(ClientSession session, AssociationInstanceTransferObject instance)
        throws UDCException, RemoteException;

    AssociationInstanceVO get(AssociationInstanceKey key, ClientSession session)
        throws UDCException, RemoteException;

    @MethodMarker(type = MethodMakerType.DELETE, markerId = "delAssociationInstance")
    void delAssociationInstance(ClientSession session, AssociationInstanceKey key)
        throws UDCException, RemoteException;
}
