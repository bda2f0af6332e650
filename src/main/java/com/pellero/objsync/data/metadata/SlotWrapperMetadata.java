package com.pellero.objsync.data.metadata;

import com.pellero.annotations.Dependencies;
import com.pellero.annotations.FieldDependency;
import com.pellero.middle.transport.CardItem;
import com.pellero.middle.transport.EquipmentItem;

/**
 * The "SlotWrapper" shares most of its information with the "SlotItem",
 * so this class inherits the SlotItem annotations.
 * But, we may want to export something as a SlotWrapper - and we can't
 * change the "annotations" during runtime.
 * So, we create an extra annotation that adds the parent equipment and
 * parent card dependencies of a wrapped slot.
 * */
@Dependencies(
		fieldDependencies={
			@FieldDependency(
					dependentField="EQUIP_INST_ID",
					name="Parent Equipment",
					required=true,
					failType=FieldDependency.FailType.FAIL,
					setToEmptyIfMissing=false,
					dependencyClass=EquipmentItem.class,
					nameFields={"SITE_NAME","EQUIP_NAME"}
			),
			@FieldDependency(
					dependentField="PARENT_CARD_INST_ID",
					name="Parent Card",
					dependencyClass=CardItem.class,
					nameFields={"SITE_NAME","EQUIP_NAME","","grandParentCardName","PARENT_CARD_NAME"},
					testDependentField=true
			)
		}
)
public class SlotWrapperMetadata extends SlotItemMetadata {

}
