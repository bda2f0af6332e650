/*
 * Empty class giving validation, locator and replication settings for path leg templates.
 */
package com.pellero.objsync.data.metadata;

import com.pellero.annotations.DataReplicationBehavior;
import com.pellero.annotations.Dependencies;
import com.pellero.annotations.IDLocatorAnnotation;
import com.pellero.annotations.ValidationTableDependencyDeclaration;
import com.pellero.annotations.ValidationTables;

/**
 * STATUS, DIRECTION and TYPE accept null but, unlike the leg item, set no includeInExport.
 * Templates are located in PATH_LEG_TEMPLATE_INST by pathTemplateName and LEG_NAME. Subordinate
 * export runs on elements, and lockOnDelete is off.
 */
@Dependencies(
				validationTableDependencies = {
						@ValidationTableDependencyDeclaration(
								fieldName = "STATUS", 
								validationTable = ValidationTables.LEG_STATUS,
								canBeNull = true
								),
						@ValidationTableDependencyDeclaration(
								fieldName = "DIRECTION", 
								validationTable = ValidationTables.PATH_DIRECTION, 
								canBeNull = true
								),
						@ValidationTableDependencyDeclaration(
								fieldName = "TYPE", 
								validationTable = ValidationTables.LEG_TYPE,
								canBeNull = true
								),
						}
							)
@IDLocatorAnnotation (
				tableName = "PATH_LEG_TEMPLATE_INST",
				nameColumns = {"pathTemplateName", "LEG_NAME"},
				idColumn = "LEG_TPLT_INST_ID",
				idField = "LEG_TPLT_INST_ID",
				objectTypeName = "Path Leg Template",
				objectTypeId = 213
)
@DataReplicationBehavior(
					exportSubordinateDependenicesOn = "elements",
					lockOnDelete = false
					)
public class PathLegTemplateItemMetadata {


}
