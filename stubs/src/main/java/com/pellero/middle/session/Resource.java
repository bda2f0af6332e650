/* Stand-in for the inventory server's API: remote interface of the Resource session bean (methods the module calls, and the marked ones it finds by reflection). */
package com.pellero.middle.session;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

import com.pellero.annotations.MethodMarker;
import com.pellero.annotations.MethodMarker.MethodMakerType;
import com.pellero.middle.exceptions.NonfatalMTException;
import com.pellero.middle.transport.ResourceDefinitionItem;
import com.pellero.middle.transport.ResourceItem;
import com.pellero.middle.transport.ResourceTemplateItem;
import com.pellero.middle.transport.ResourceTreeItem;

public interface Resource extends EJBObject, ResourceBusiness {

    @MethodMarker(type = MethodMakerType.INSERT, markerId = "addResourceItem")
    int addResourceItem(ClientSession session, ResourceItem resource)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.INSERT, markerId = "addResourceTemplateItem")
    int addResourceTemplateItem(ClientSession session, ResourceTemplateItem resourceTemplate)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.INSERT, markerId = "addResourceDef")
    int addResourceDef(ClientSession session, ResourceDefinitionItem definition)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.GET_ITEM, markerId = "getResourceDef")
    ResourceDefinitionItem getResourceDef(ClientSession session, int definitionInstId)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.UPDATE, markerId = "updateResourceDef")
    void updateDefinition(ClientSession session, ResourceDefinitionItem definition)
        throws NonfatalMTException, RemoteException;

    @MethodMarker(type = MethodMakerType.INSERT, markerId = "addAMOTreeItem")
    int addTreeItem(ClientSession session, ResourceTreeItem treeItem)
        throws NonfatalMTException, RemoteException;

    @MethodMarker(type = MethodMakerType.DELETE, markerId = "deleteResourceTreeItem")
    void deleteResourceTreeItem(ClientSession session, ResourceTreeItem treeItem)
        throws RemoteException;

    void update(ClientSession session, ResourceItem resource)
        throws NonfatalMTException, RemoteException;

    void updateTemplate(ClientSession session, ResourceTemplateItem resourceTemplate)
        throws NonfatalMTException, RemoteException;
}
