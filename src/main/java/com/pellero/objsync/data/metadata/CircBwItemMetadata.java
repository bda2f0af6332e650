package com.pellero.objsync.data.metadata;

import com.pellero.annotations.DataReplicationBehavior;
import com.pellero.annotations.Dependencies;
import com.pellero.annotations.IDLocatorAnnotation;
import com.pellero.annotations.IDLocatorSource;
import com.pellero.annotations.ValidationTableDependencyDeclaration;
import com.pellero.annotations.ValidationTables;

/**
 * Metadata class for circuit bandwidth rules
 */
@Dependencies(
		validationTableDependencies = {
		@ValidationTableDependencyDeclaration(fieldName = "PARENT_SUBRATE_BW", validationTable = ValidationTables.BANDWIDTH, canBeNull = true, includeInExport = true),
		@ValidationTableDependencyDeclaration(fieldName = "CHANNEL_BW", validationTable = ValidationTables.BANDWIDTH, canBeNull = true, includeInExport = true)
		}
)
@IDLocatorAnnotation(tableName = "CIRC_BW",
	nameColumns = {"BW_NAME"},
	idColumn = "CIRC_BW_INST_ID",
	idField = "CIRC_BW_INST_ID",
	locatorSource = IDLocatorSource.REGIONAL,
	objectTypeName = "Validation Table : CIRC_BW",
	objectTypeId = 36, warnOnExist=false)
@DataReplicationBehavior(
	lockOnDelete = false,
	eraseDuringInsert="CIRC_BW_INST_ID")
public class CircBwItemMetadata {
}
