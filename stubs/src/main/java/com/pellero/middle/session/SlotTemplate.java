/* Stand-in for the inventory server's API: remote interface of the SlotTemplate session bean (methods the module calls, and the marked ones it finds by reflection). */
package com.pellero.middle.session;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

import com.pellero.annotations.MethodMarker;
import com.pellero.annotations.MethodMarker.MethodMakerType;
import com.pellero.middle.exceptions.NonfatalMTException;
import com.pellero.middle.transport.SlotTemplateItem;

public interface SlotTemplate extends EJBObject {

    @MethodMarker(type = MethodMakerType.INSERT, markerId = "addSlotTemplate")
    int add(ClientSession session, SlotTemplateItem slotTemplate)
        throws NonfatalMTException, RemoteException;

    SlotTemplateItem getItem(ClientSession session, int slotTpltInstId)
        throws RemoteException;

    void addCardsToSlot(ClientSession session, int slotTpltInstId, int[] cardTpltInstIds)
        throws RemoteException;

    void removeCardsToSlot(ClientSession session, int slotTpltInstId, int[] cardTpltInstIds)
        throws RemoteException;

    void setDefaultCardTemplate(ClientSession session, int slotTpltInstId, int cardTpltInstId)
        throws RemoteException;
}
