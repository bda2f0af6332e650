/* Stand-in for the inventory server's API: remote interface of the Site session bean (methods the module calls, and the marked ones it finds by reflection). */
package com.pellero.middle.session;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

import com.pellero.annotations.MethodMarker;
import com.pellero.annotations.MethodMarker.MethodMakerType;
import com.pellero.middle.transport.ListItem;
import com.pellero.middle.transport.SiteItem;

public interface Site extends EJBObject, BusinessObject {

    @MethodMarker(type = MethodMakerType.INSERT, markerId = "addSiteItem")
    int addSiteItem(ClientSession session, SiteItem site)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.GET_ITEM, markerId = "getSiteItem")
    SiteItem getSiteItem(ClientSession session, int instId)
        throws RemoteException;

    void addCustomer(ClientSession session, int siteInstId, int custInstId, String comments)
        throws RemoteException;

    ListItem[] getCustomers(ClientSession session, int siteInstId)
        throws RemoteException;

    void removeCustomer(ClientSession session, int siteInstId, int custInstId)
        throws RemoteException;
}
