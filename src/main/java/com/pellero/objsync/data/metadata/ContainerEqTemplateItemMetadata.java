/*
 * Declares, on an empty class, the two template references a container/equipment template pairing
 * holds. It has no lookup, session or replication annotations.
 */
package com.pellero.objsync.data.metadata;

import com.pellero.annotations.Dependencies;
import com.pellero.annotations.FieldDependency;
import com.pellero.middle.transport.EquipmentTemplateItem;

/**
 * CONT_TPLT_INST_ID and EQ_TPLT_INST_ID must each resolve to an EquipmentTemplateItem
 * (required=true, setToEmptyIfMissing=false). They are named by CONTAINER_DESCRIPTION and
 * CHILD_TEMPLATE_NAME respectively.
 */
@Dependencies(fieldDependencies = {
	@FieldDependency(
			dependentField="CONT_TPLT_INST_ID"
			, name="Container Template"
			, required = true
			, setToEmptyIfMissing=false
			, dependencyClass=EquipmentTemplateItem.class
			, nameFields="CONTAINER_DESCRIPTION"
			)
	, @FieldDependency(
			dependentField="EQ_TPLT_INST_ID"
			, name="Equipment Template"
			, required = true
			, setToEmptyIfMissing=false
			, dependencyClass=EquipmentTemplateItem.class
			, nameFields="CHILD_TEMPLATE_NAME"
			)
	}
	)
public class ContainerEqTemplateItemMetadata {
}
