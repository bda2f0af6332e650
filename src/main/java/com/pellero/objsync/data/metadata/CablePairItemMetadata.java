package com.pellero.objsync.data.metadata;

import com.pellero.annotations.DataReplicationBehavior;
import com.pellero.annotations.Dependencies;
import com.pellero.annotations.FieldDependency;
import com.pellero.annotations.IDLocatorAnnotation;
import com.pellero.annotations.ValidationTableDependencyDeclaration;
import com.pellero.annotations.ValidationTables;
import com.pellero.middle.transport.PortItem;

/**
 * Metadata class for cable pairs
 */
@Dependencies(
	validationTableDependencies = {
		@ValidationTableDependencyDeclaration(fieldName = "BINDER", validationTable = ValidationTables.COLOR_CODE, canBeNull = true, includeInExport = true),
		@ValidationTableDependencyDeclaration(fieldName = "COLOR_CODE", validationTable = ValidationTables.COLOR_CODE, canBeNull = true, includeInExport = true),
		@ValidationTableDependencyDeclaration(fieldName = "MAX_BANDWIDTH", validationTable = ValidationTables.BANDWIDTH, includeInExport = true),
		@ValidationTableDependencyDeclaration(fieldName = "STATUS", validationTable = ValidationTables.VAL_PORT_STATUS, canBeNull = true, includeInExport = true),
		@ValidationTableDependencyDeclaration(fieldName = "DIRECTION", validationTable = ValidationTables.PATH_DIRECTION, canBeNull = true, includeInExport = true),
		@ValidationTableDependencyDeclaration(fieldName = "ROLE", validationTable = ValidationTables.PATH_ROLE, canBeNull = true, includeInExport = true)
	},
	fieldDependencies = {
		@FieldDependency(dependentField = "A_PORT_INST_ID", name = "A-Side Port Termination", failType = FieldDependency.FailType.WARN, required = false, dependencyClass = PortItem.class, nameFields = {"A_SITE_NAME", "A_EQUIP_DESCR", "", "", "A_CARD_SLOT", "A_PORT_NAME"}),
		@FieldDependency(dependentField = "Z_PORT_INST_ID", name = "Z-Side Port Termination", failType = FieldDependency.FailType.WARN, required = false, dependencyClass = PortItem.class, nameFields = {"Z_SITE_NAME", "Z_EQUIP_DESCR", "", "", "Z_CARD_SLOT", "Z_PORT_NAME"})
	})
@IDLocatorAnnotation(tableName = "XNG_CABLE_PAIRS",
	nameColumns = {"CABLE_NAME", "CABLE_MEM_NBR"},
	idColumn = "CABLE_PAIR_INST_ID",
	idField = "CABLE_PAIR_INST_ID",
	objectTypeName = "Cable Pair Item",
	objectTypeId = 18)
@DataReplicationBehavior(
	lockOnDelete = false,
	eraseDuringInsert = {"CIRC_PATH_INST_ID", "NEXT_PATH_INST_ID", "PATH_CHG_DATE"})
public class CablePairItemMetadata {
}
