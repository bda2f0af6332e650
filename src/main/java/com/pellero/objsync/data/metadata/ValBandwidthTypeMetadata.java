/*
 * An empty class whose annotations supply table, name-column, id and object-type settings, plus
 * replication settings, for VAL_BANDWIDTH_TYPE.
 */
package com.pellero.objsync.data.metadata;

import com.pellero.annotations.DataReplicationBehavior;
import com.pellero.annotations.IDLocatorAnnotation;

/**
 * BANDWIDTH_TYPE_INST_ID serves as idColumn, idField and the eraseDuringInsert column.
 */
@IDLocatorAnnotation(tableName = "VAL_BANDWIDTH_TYPE",
		nameColumns = "TYPE_NAME",
		idColumn = "BANDWIDTH_TYPE_INST_ID",
		idField = "BANDWIDTH_TYPE_INST_ID",
		warnOnExist = false,
		objectTypeId = 349,
		objectTypeName = "Bandwidth Group")
@DataReplicationBehavior(eraseDuringInsert = "BANDWIDTH_TYPE_INST_ID", lockOnDelete = false)

public class ValBandwidthTypeMetadata {

}
