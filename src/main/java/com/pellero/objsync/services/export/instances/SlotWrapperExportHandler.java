/*
 * Builds a SlotWrapper for one slot: the slot item is loaded through a session bean, then enriched
 * with the name of its parent card's parent and, when the slot holds a card, with that card's
 * wrapper from CardWrapperExportHandler. Every step runs inside one try, so any failure, including
 * one from the nested card export, becomes a single ExportException labelled "Slot". Unlike the
 * other handlers, nothing is logged here.
 */
package com.pellero.objsync.services.export.instances;

import com.pellero.annotations.GetterMarker;
import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.helper.jdbc.UtilityHelperJDBC;
import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.session.Slot;
import com.pellero.middle.session.SlotHome;
import com.pellero.middle.transport.CardItem;
import com.pellero.middle.transport.SlotItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.transport.CardWrapper;
import com.pellero.objsync.data.transport.SlotWrapper;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.export.ExportException;
import com.pellero.objsync.services.export.ExportHandler;
import com.pellero.util.locator.ServiceLocator;
import com.pellero.util.locator.XNGServiceLocator;

public class SlotWrapperExportHandler implements ExportHandler {
	
	/**
	 * Reads the parent name recorded for the slot's parent card, which is the card two levels
	 * above the slot.
	 */
	private final static String GET_PARENT_CARD_INFO = "SELECT PARENT_CARD_NAME FROM CARDVIEW WHERE CARD_INST_ID=?";

	@GetterMarker
	public XngObject getData(ConnectionJDBC connection, XngKey dataKey) throws ExportException {
		
		// A fresh card handler is created per call; it is used only when the slot holds a card.
		CardWrapperExportHandler cardHandler = new CardWrapperExportHandler();
		
		XngInstanceKey slotKey = (XngInstanceKey)dataKey;
		
		ServiceLocator serviceLocator = XNGServiceLocator.getInstance();

		// The home lookup runs outside the try, so a lookup failure is not wrapped in
		// ExportException.
		SlotHome slotHome = (SlotHome) serviceLocator.lookUpRemoteHome(SlotHome.class);
		

		try {
			Slot slotBean = slotHome.create();
			SlotItem slotItem = slotBean.getItem(connection.getClientSession(), slotKey.getInstId());
			
			SlotWrapper slotWrapper = new SlotWrapper(slotItem);
			
			//If there is a parent card, go fetch the grandparent's card name.
			if (slotItem.getPARENT_CARD_INST_ID()>0) {
				String grandParentName = 
					(String)UtilityHelperJDBC.doSingleQuery(connection.getConnection(), GET_PARENT_CARD_INFO, 
						new Object[]{new Integer(slotItem.getPARENT_CARD_INST_ID())}, String.class);
				
				// A null result (no matching row) leaves the grandparent name unset instead of
				// storing null.
				if (grandParentName!=null) {
					slotWrapper.setGrandParentCardName(grandParentName);
				}
				
			}
			
			//And if this slot contains a card, get a wrapper for that as well.
			if (slotItem.getCARD_INST_ID()>0) {
				// A CardItem carrying only the card id is built so that its key can be handed to
				// the card handler.
				CardItem cardItem = new CardItem();
				cardItem.setCARD_INST_ID(slotItem.getCARD_INST_ID());
				CardWrapper cardWrapper = (CardWrapper)cardHandler.getData(connection, cardItem.getXngKey());
				
				//if the card spans slots, only persist the card with the slot if the slot is the "first" in the UI
				boolean cardSpansSlots = cardWrapper.getSLOT_OCCUPANCY()>1;
				boolean cardMatchesSlot = cardWrapper.getSLOT().equals(slotWrapper.getSLOT());
				// Example: a card with occupancy 2 whose SLOT is "3" is stored with slot "3" but
				// not with slot "4", so it is exported once; a single-slot card is always stored.
				boolean storeCard = !cardSpansSlots || (cardSpansSlots && cardMatchesSlot);
				
				if (storeCard) {
					slotWrapper.setCard(cardWrapper);
				}
			}			
			
			return slotWrapper;
			
		} catch (Exception e) {
			long errorId = -281380485922746L;

			// Only the label "Slot" is passed, so the slot id is not in the message; the locale
			// comes from the client session.
			String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(
					errorId, new String[] { "Slot" }, connection.getClientSession()
							.getLocale());

			ExportException exception = new ExportException(errorMessage, e, errorId);

			throw exception;
		}
	}

}
