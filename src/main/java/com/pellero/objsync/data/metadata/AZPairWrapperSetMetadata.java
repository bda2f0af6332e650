/*
 * Annotation-only class declaring one required field dependency: equipInstId refers to an
 * EquipmentItem, with fail type FAIL, named by siteName and equipName.
 */
package com.pellero.objsync.data.metadata;

import com.pellero.annotations.Dependencies;
import com.pellero.annotations.FieldDependency;
import com.pellero.middle.transport.EquipmentItem;

@Dependencies(fieldDependencies = { @FieldDependency(dependentField = "equipInstId", dependencyClass = EquipmentItem.class, failType = FieldDependency.FailType.FAIL
		, required = true, name = "Pair Mapping Parent Equipment", nameFields = { "siteName", "equipName" } ) })

public class AZPairWrapperSetMetadata {


}
