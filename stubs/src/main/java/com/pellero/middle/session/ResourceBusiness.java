/* Stand-in for the inventory server's API: business methods of the Resource session bean that the module calls through this interface. */
package com.pellero.middle.session;

import java.rmi.RemoteException;

import com.pellero.annotations.MethodMarker;
import com.pellero.annotations.MethodMarker.MethodMakerType;
import com.pellero.middle.transport.ResourceDefinitionItem;
import com.pellero.middle.transport.ResourceItem;
import com.pellero.middle.transport.ResourceTemplateItem;

public interface ResourceBusiness {

    ResourceDefinitionItem getDefinition(ClientSession session, int definitionInstId, boolean withAttributes)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.DELETE, markerId = "deleteResourceDef")
    void deleteDefinition(ClientSession session, int definitionInstId)
        throws RemoteException;

    void delete(ClientSession session, int resourceInstId, String status)
        throws RemoteException;

    ResourceItem getDeletedItem(ClientSession session, int resourceInstId)
        throws RemoteException;

    void deleteFromArchive(ClientSession session, int resourceInstId)
        throws RemoteException;

    void deleteTemplate(ClientSession session, int resourceTpltInstId, String status)
        throws RemoteException;

    ResourceTemplateItem getDeletedTemplateItem(ClientSession session, int resourceTpltInstId)
        throws RemoteException;

    void deleteTemplateFromArchive(ClientSession session, int resourceTpltInstId)
        throws RemoteException;
}
