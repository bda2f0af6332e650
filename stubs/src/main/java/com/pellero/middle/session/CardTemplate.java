/* Stand-in for the inventory server's API: remote interface of the CardTemplate session bean (methods the module calls, and the marked ones it finds by reflection). */
package com.pellero.middle.session;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

import com.pellero.annotations.MethodMarker;
import com.pellero.annotations.MethodMarker.MethodMakerType;
import com.pellero.middle.exceptions.NonfatalMTException;
import com.pellero.middle.transport.CardTemplateItem;
import com.pellero.middle.transport.PortTemplateItem;

public interface CardTemplate extends EJBObject {

    @MethodMarker(type = MethodMakerType.INSERT, markerId = "addCardTemplate")
    int add(ClientSession session, CardTemplateItem cardTemplate)
        throws NonfatalMTException, RemoteException;

    int[] addPortTemplates(ClientSession session, int cardTpltInstId, PortTemplateItem[] portTemplates)
        throws NonfatalMTException, RemoteException;
}
