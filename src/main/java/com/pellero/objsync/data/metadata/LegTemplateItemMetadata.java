/*
 * Describes Leg Template rows for replication only. There is no locator or bean annotation, just
 * replication settings and three validation-table checks.
 */
package com.pellero.objsync.data.metadata;

import com.pellero.annotations.DataReplicationBehavior;
import com.pellero.annotations.Dependencies;
import com.pellero.annotations.ValidationTableDependencyDeclaration;
import com.pellero.annotations.ValidationTables;

/**
 * The id is zeroed on insert, lockOnDelete is off, and subordinate dependencies are exported
 * through m_elements. STATUS, TYPE and DIRECTION are each checked against their own table, may be
 * null and are exported.
 */
@DataReplicationBehavior(setIdToZeroDuringInsert = true, lockOnDelete = false, exportSubordinateDependenicesOn = "m_elements")

@Dependencies(validationTableDependencies =
              { @ValidationTableDependencyDeclaration(fieldName = "STATUS", validationTable = ValidationTables.LEG_STATUS, includeInExport = true, canBeNull = true),
                @ValidationTableDependencyDeclaration(fieldName = "TYPE", validationTable = ValidationTables.LEG_TYPE, includeInExport = true, canBeNull = true),
                @ValidationTableDependencyDeclaration(fieldName = "DIRECTION", validationTable = ValidationTables.PATH_DIRECTION, includeInExport = true, canBeNull = true)})

public class LegTemplateItemMetadata extends
   Object
{
}
