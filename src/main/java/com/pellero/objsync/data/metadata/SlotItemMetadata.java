/*
 * Declares how slot items are located in SLOT_INST and which Slot EJB methods insert, fetch and
 * delete them, with updates marked as not used.
 */
package com.pellero.objsync.data.metadata;

import com.pellero.annotations.EJBData;
import com.pellero.annotations.IDLocatorAnnotation;
import com.pellero.annotations.MethodMarker;
import com.pellero.middle.session.Slot;
import com.pellero.middle.session.SlotHome;

/**
 * A slot is named by site, equipment, parent card and slot columns, in that order.
 * SlotWrapperMetadata extends this class and adds parent equipment and parent card dependencies.
 */
@IDLocatorAnnotation(
		tableName = "SLOT_INST",
		idColumn = "SLOT_INST_ID",
		idField = "SLOT_INST_ID",
		nameColumns={"SITE_NAME","EQUIP_NAME","PARENT_CARD_NAME","SLOT"},
		objectTypeName="Slot Item",
		objectTypeId=273
)
@EJBData(
		homeInterface=SlotHome.class,
		remoteInterface=Slot.class,
		insertMethodMarker=@MethodMarker(
				type=MethodMarker.MethodMakerType.INSERT,
				markerId="addSlotItem"
		),
		updateMethodMarker=@MethodMarker(
				type=MethodMarker.MethodMakerType.NOT_USED
		),
		getItemMethodMarker=@MethodMarker(
				type=MethodMarker.MethodMakerType.GET_ITEM,
				markerId="getSlotItem"
		),
		deleteMethodMarker=@MethodMarker(
				type=MethodMarker.MethodMakerType.DELETE,
				markerId="deleteSlotItem"
		)
)
public class SlotItemMetadata {
	
}
