/*
 * Annotations on an empty class describe how channel template members are replicated: which
 * validation tables check their fields, how rows in CHAN_TEMPLATE_MEMBER are located by channel
 * name and offset, and that deleting one takes no lock.
 */
package com.pellero.objsync.data.metadata;

import com.pellero.annotations.DataReplicationBehavior;
import com.pellero.annotations.Dependencies;
import com.pellero.annotations.IDLocatorAnnotation;
import com.pellero.annotations.ValidationTableDependencyDeclaration;
import com.pellero.annotations.ValidationTables;

/**
 * STATUS is declared twice, and CHANNEL_CLASS picks which table applies. A member with class "C"
 * is checked against VAL_CHANNEL_STATUS, and one with class "S" against VAL_SUBRATE_STATUS.
 */
@Dependencies(
	validationTableDependencies = {
		@ValidationTableDependencyDeclaration(fieldName = "STATUS", validationTable = ValidationTables.VAL_CHANNEL_STATUS, discriminatorField="CHANNEL_CLASS", discriminatorValue="C", canBeNull = true, includeInExport = true),
		@ValidationTableDependencyDeclaration(fieldName = "STATUS", validationTable = ValidationTables.VAL_SUBRATE_STATUS, discriminatorField="CHANNEL_CLASS", discriminatorValue="S", canBeNull = true, includeInExport = true),
		@ValidationTableDependencyDeclaration(fieldName = "BANDWIDTH", validationTable = ValidationTables.BANDWIDTH, canBeNull=true, includeInExport = true),
	}
)
@IDLocatorAnnotation(tableName = "CHAN_TEMPLATE_MEMBER",
	nameColumns = {"CHAN_NAME", "CHAN_OFFSET"}, idColumn = "CHAN_TPLT_MEMBER_INST_ID",
	idField = "CHAN_TPLT_MEMBER_INST_ID",
	objectTypeName = "Channel Template Member",
	objectTypeId = 319)
@DataReplicationBehavior(
	lockOnDelete = false)
public class ChannelTemplateMemberMetadata {
}
