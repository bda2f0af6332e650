/*
 * Declares how slot-template-to-card-template mappings are located in SLOT_CARD_MAP_VIEW by rowId,
 * and which two templates each mapping must resolve to. No EJB annotation is given.
 */
package com.pellero.objsync.data.metadata;

import com.pellero.annotations.DataReplicationBehavior;
import com.pellero.annotations.Dependencies;
import com.pellero.annotations.FieldDependency;
import com.pellero.annotations.IDLocatorAnnotation;
import com.pellero.middle.transport.CardTemplateItem;
import com.pellero.middle.transport.SlotTemplateItem;

/**
 * The slot template is found by the same three columns that SlotTemplateItemMetadata uses as its
 * name columns, and requiredModifier pairs with them position by position, so only SLOT is marked
 * true. The card template name list starts with an empty entry so that CARD_TEMPLATE_NAME lands in
 * second place.
 */
@Dependencies(
		fieldDependencies={
			@FieldDependency(
					dependentField="SLOT_TPLT_INST_ID",
					name="Slot Template",
					required=true,
					failType=FieldDependency.FailType.FAIL,
					requiredModifier={true,false,false},
					dependencyClass=SlotTemplateItem.class,
					nameFields={"SLOT","EQ_TEMPLATE_NAME","PARENT_CARD_TEMPLATE_NAME"}
			),
			@FieldDependency(
					dependentField="CARD_TPLT_INST_ID",
					name="Card Template",
					required=true,
					failType=FieldDependency.FailType.FAIL,
					dependencyClass=CardTemplateItem.class,
					nameFields={"","CARD_TEMPLATE_NAME"}
			)
		}
)
@IDLocatorAnnotation(
		tableName = "SLOT_CARD_MAP_VIEW",
		idColumn = "rowId",
		idField = "rowId",
		nameColumns={"SLOT","CARD_TEMPLATE_NAME"},
		objectTypeName="Slot Template - Card Template Map",
		objectTypeId=73
)
@DataReplicationBehavior(
		lockOnDelete=false
)
public class SlotCardTpltMapItemMetadata {
}
