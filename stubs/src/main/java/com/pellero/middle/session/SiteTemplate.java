/* Stand-in for the inventory server's API: remote interface of the SiteTemplate session bean (methods the module calls, and the marked ones it finds by reflection). */
package com.pellero.middle.session;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

import com.pellero.annotations.MethodMarker;
import com.pellero.annotations.MethodMarker.MethodMakerType;
import com.pellero.middle.exceptions.NonfatalMTException;
import com.pellero.middle.transport.SiteTemplateItem;
import com.pellero.middle.transport.generated.SiteEqTemplate;

public interface SiteTemplate extends EJBObject {

    @MethodMarker(type = MethodMakerType.INSERT, markerId = "addSiteTemplate")
    int add(ClientSession session, SiteTemplateItem siteTemplate)
        throws NonfatalMTException, RemoteException;

    SiteTemplateItem getItem(ClientSession session, int siteTpltInstId)
        throws RemoteException;

    @MethodMarker(type = MethodMakerType.INSERT, markerId = "addSiteEqTpltMapping")
    void addEquipment(ClientSession session, SiteEqTemplate mapping)
        throws NonfatalMTException, RemoteException;
}
