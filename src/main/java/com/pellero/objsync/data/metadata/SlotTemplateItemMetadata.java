/*
 * Declares replication of slot templates: their links to an equipment template and a parent card
 * template, lookup in SLOT_VIEW, insertion through the SlotTemplate EJB with update and get-item
 * not used, and export as a child of the card template through the addChildSlot marker.
 * SlotTemplateWrapperMetadata extends this class.
 */
package com.pellero.objsync.data.metadata;

import com.pellero.annotations.DataReplicationBehavior;
import com.pellero.annotations.Dependencies;
import com.pellero.annotations.EJBData;
import com.pellero.annotations.FieldDependency;
import com.pellero.annotations.IDLocatorAnnotation;
import com.pellero.annotations.IncludeWithParentOnExport;
import com.pellero.annotations.MethodMarker;
import com.pellero.middle.session.SlotTemplate;
import com.pellero.middle.session.SlotTemplateHome;
import com.pellero.middle.transport.CardTemplateItem;
import com.pellero.middle.transport.EquipmentTemplateItem;

/**
 * Neither dependency sets required or failType, so both take the annotation's defaults. Both keep
 * their value when missing and test the dependent field. The parent card name list again begins
 * with an empty entry to put PARENT_CARD_TEMPLATE_NAME second. The parentDependencyName in
 * IncludeWithParentOnExport below is the string "Card Template", the same as the second
 * dependency's name, so the two are matched by text.
 */
@Dependencies(
		fieldDependencies={
			@FieldDependency(
					dependentField="EQ_TPLT_INST_ID",
					name="Equipment Template",
					setToEmptyIfMissing=false,
					dependencyClass=EquipmentTemplateItem.class,
					nameFields="EQ_TEMPLATE_NAME",
					testDependentField=true
			),
			@FieldDependency(
					dependentField="PARENT_CARD_TPLT_INST_ID",
					name="Card Template",
					setToEmptyIfMissing=false,
					dependencyClass=CardTemplateItem.class,
					nameFields={"","PARENT_CARD_TEMPLATE_NAME"},
					testDependentField=true
			)
		}
)
@IDLocatorAnnotation(
		tableName = "SLOT_VIEW",
		idColumn = "SLOT_TPLT_INST_ID",
		idField = "SLOT_TPLT_INST_ID",
		nameColumns={"SLOT","EQ_TEMPLATE_NAME","PARENT_CARD_TEMPLATE_NAME"},
		objectTypeName="Slot Template",
		objectTypeId=58
)
@EJBData (
		homeInterface=SlotTemplateHome.class,
		insertMethodMarker=@MethodMarker(
				type=MethodMarker.MethodMakerType.INSERT,
				markerId="addSlotTemplate"
		),
		remoteInterface=SlotTemplate.class,
		updateMethodMarker=@MethodMarker(
				type=MethodMarker.MethodMakerType.NOT_USED
		),
		getItemMethodMarker=@MethodMarker(
				type=MethodMarker.MethodMakerType.NOT_USED
		)
)
@DataReplicationBehavior(
		ignoreUpdateWhenSubordinatesArePresent=true,
		lockOnDelete=false
)
@IncludeWithParentOnExport(
		parentDependencyName="Card Template",
		addChildMethodMarker=@MethodMarker(
				type=MethodMarker.MethodMakerType.ADD_CHILD,
				markerId="addChildSlot"
		)
)
public class SlotTemplateItemMetadata {
}
