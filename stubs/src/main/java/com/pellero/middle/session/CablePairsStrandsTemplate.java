/* Stand-in for the inventory server's API: remote interface of the CablePairsStrandsTemplate session bean (methods the module calls, and the marked ones it finds by reflection). */
package com.pellero.middle.session;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

import com.pellero.annotations.MethodMarker;
import com.pellero.annotations.MethodMarker.MethodMakerType;
import com.pellero.middle.exceptions.NonfatalMTException;
import com.pellero.middle.transport.CablePairTemplateItem;

public interface CablePairsStrandsTemplate extends EJBObject {

    @MethodMarker(type = MethodMakerType.INSERT, markerId = "addPairTemplate")
    int add(ClientSession session, CablePairTemplateItem pairTemplate)
        throws NonfatalMTException, RemoteException;

    CablePairTemplateItem getItem(ClientSession session, int pairTpltInstId)
        throws RemoteException;

    void update(ClientSession session, CablePairTemplateItem pairTemplate)
        throws NonfatalMTException, RemoteException;
}
