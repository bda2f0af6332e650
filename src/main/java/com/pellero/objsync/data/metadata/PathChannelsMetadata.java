/*
 * Empty class whose annotations describe a path channel: the validation tables tied to its fields,
 * its lookup in PATH_CHANNEL_VIEW, and the columns listed for replication.
 */
package com.pellero.objsync.data.metadata;

import com.pellero.annotations.DataReplicationBehavior;
import com.pellero.annotations.Dependencies;
import com.pellero.annotations.IDLocatorAnnotation;
import com.pellero.annotations.ValidationTableDependencyDeclaration;
import com.pellero.annotations.ValidationTables;

/**
 * STATUS is declared twice. It pairs with VAL_CHANNEL_STATUS when pathClass is P and with
 * VAL_SUBRATE_STATUS when it is N, and every entry allows null. Parent path name, revision and
 * channel name identify a channel. Five columns are listed for erasing during insert.
 */
@Dependencies(
				validationTableDependencies = {
						@ValidationTableDependencyDeclaration(
								fieldName = "BANDWIDTH", 
								validationTable = ValidationTables.BANDWIDTH,
								canBeNull = true,
								includeInExport = true),
						@ValidationTableDependencyDeclaration(
								fieldName = "STATUS", 
								validationTable = ValidationTables.VAL_CHANNEL_STATUS,
								canBeNull = true,
								discriminatorField = "pathClass",
								discriminatorValue = "P",
								includeInExport = true),
						@ValidationTableDependencyDeclaration(
								fieldName = "STATUS", 
								validationTable = ValidationTables.VAL_SUBRATE_STATUS,
								canBeNull = true,
								discriminatorField = "pathClass",
								discriminatorValue = "N",
								includeInExport = true)
						
						})
@IDLocatorAnnotation (
					tableName = "PATH_CHANNEL_VIEW",
					nameColumns = { "PARENT_PATH_NAME", "PARENT_PATH_REV_NBR", "CHAN_NAME"},
					idColumn = "CHAN_INST_ID",
					idField = "CHAN_INST_ID",
					objectTypeId = 23,
					objectTypeName = "Channel"
	)
@DataReplicationBehavior (
				eraseDuringInsert = { "MEMBER_PATH_INST_ID", "NEXT_PATH_INST_ID", "PATH_CHG_DATE", "QOS_POLICY_INST_ID", "QOS_POLICY_BIN_INST_ID" }
	)
public class PathChannelsMetadata {
	
}
