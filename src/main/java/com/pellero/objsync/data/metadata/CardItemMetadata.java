package com.pellero.objsync.data.metadata;

import com.pellero.annotations.DataReplicationBehavior;
import com.pellero.annotations.Dependencies;
import com.pellero.annotations.EJBData;
import com.pellero.annotations.FieldDependency;
import com.pellero.annotations.IDLocatorAnnotation;
import com.pellero.annotations.MethodMarker;
import com.pellero.annotations.ValidationTableDependencyDeclaration;
import com.pellero.annotations.ValidationTables;
import com.pellero.middle.session.Card;
import com.pellero.middle.session.CardHome;
import com.pellero.middle.transport.CardItem;
import com.pellero.middle.transport.EquipmentItem;
import com.pellero.middle.transport.SlotItem;
import com.pellero.middle.transport.XngPluginRegistryItem;

/**
 * Metadata class for card items
 */
@Dependencies(
	validationTableDependencies = {
		@ValidationTableDependencyDeclaration(fieldName = "TYPE", validationTable = ValidationTables.CARD_TYPE, includeInExport = true),
		@ValidationTableDependencyDeclaration(fieldName = "STATUS", validationTable = ValidationTables.DEPLOY_STATUS, includeInExport = true)
	},
	fieldDependencies = {
		@FieldDependency(dependentField = "EQUIP_INST_ID", name = "Parent Shelf", required = true, failType = FieldDependency.FailType.FAIL, dependencyClass = EquipmentItem.class, nameFields = {"SITE_NAME", "EQUIP_NAME"}),
		@FieldDependency(dependentField = "PARENT_CARD_INST_ID", name = "Parent Card", dependencyClass = CardItem.class, nameFields = {"SITE_NAME", "EQUIP_NAME", "GRAND_PARENT_NAME", "PARENT_CARD_NAME", ""}, testDependentField=true, isGrandParent=true),
		@FieldDependency(dependentField = "GRAND_PARENT_INST_ID", name = "Grand Parent Card", dependencyClass = CardItem.class, nameFields = {"SITE_NAME", "EQUIP_NAME", "", "", "GRAND_PARENT_NAME"}, testDependentField=true, isGrandParent=true),
		@FieldDependency(dependentField = "SLOT_INST_ID", name = "Parent Slot", required = true, dependencyClass = SlotItem.class, nameFields = {"SITE_NAME", "EQUIP_NAME", "PARENT_CARD_NAME", "SLOT"}, requiredModifier = { true, true, false, true }),
		@FieldDependency(dependentField = "DYN_PORT_NAME_GEN_ID", name = "Dynamic Port Name Generator Plugin", dependencyClass = XngPluginRegistryItem.class, nameFields = {"DYN_PORT_NAME_GENERATOR"})
	})
@IDLocatorAnnotation(tableName = "CARDVIEW",
	nameColumns = { "SITE_NAME", "EQUIP_NAME", "GRAND_PARENT_NAME", "PARENT_CARD_NAME", "SLOT" },
	idColumn = "CARD_INST_ID",
	idField = "CARD_INST_ID",
	objectTypeName = "Card Item",
	objectTypeId = 4)
@EJBData(
	homeInterface = CardHome.class,
	remoteInterface = Card.class,
	insertMethodMarker = @MethodMarker(type = MethodMarker.MethodMakerType.INSERT, markerId = "addCardItem"),
	updateMethodMarker = @MethodMarker(type = MethodMarker.MethodMakerType.NOT_USED),
	getItemMethodMarker = @MethodMarker(type = MethodMarker.MethodMakerType.GET_ITEM, markerId = "getCardItem"))
@DataReplicationBehavior(
	lockOnDelete = false)
public class CardItemMetadata {
}
