/*
 * Empty class whose annotations describe a path template. They set validation tables for nine
 * fields, the lookup in PATH_TEMPLATE_VIEW by TEMPLATE_NAME, the EJB interfaces and marker used to
 * insert a template, and replication settings that export subordinate dependencies along legs.
 */
package com.pellero.objsync.data.metadata;

import com.pellero.annotations.DataReplicationBehavior;
import com.pellero.annotations.Dependencies;
import com.pellero.annotations.EJBData;
import com.pellero.annotations.IDLocatorAnnotation;
import com.pellero.annotations.MethodMarker;
import com.pellero.annotations.ValidationTableDependencyDeclaration;
import com.pellero.annotations.ValidationTables;
import com.pellero.middle.session.PathTemplate;
import com.pellero.middle.session.PathTemplateHome;

/**
 * STATUS, TYPE and BANDWIDTH omit canBeNull and so take the annotation's default, while the other
 * six set it true. All nine set includeInExport. BANDWIDTH and MEMBER_BW share one table, as do
 * FRAMING and SIGNALING. Only insert has a marker, addPathTemplate, working through
 * PathTemplateHome and PathTemplate; the update and get-item markers are NOT_USED.
 * eraseDuringInsert gives QOS_POLICY_INST_ID as a single string instead of an array, and
 * lockOnDelete is false.
 */
@Dependencies(
		validationTableDependencies = {
				@ValidationTableDependencyDeclaration(
						fieldName = "STATUS", 
						validationTable = ValidationTables.DEPLOY_STATUS,
						includeInExport = true
						),
				@ValidationTableDependencyDeclaration(
						fieldName = "TYPE", 
						validationTable = ValidationTables.CIRC_TYPE,
						includeInExport = true
						),
				@ValidationTableDependencyDeclaration(
						fieldName = "BANDWIDTH", 
						validationTable = ValidationTables.BANDWIDTH,
						includeInExport = true
						),
				@ValidationTableDependencyDeclaration(
						fieldName = "FRAMING", 
						validationTable = ValidationTables.FRAME_SIG,
						canBeNull = true,
						includeInExport = true
						),
				@ValidationTableDependencyDeclaration(
						fieldName = "SIGNALING", 
						validationTable = ValidationTables.FRAME_SIG,
						canBeNull = true,
						includeInExport = true
						),
				@ValidationTableDependencyDeclaration(
						fieldName = "MEMBER_BW", 
						validationTable = ValidationTables.BANDWIDTH,
						canBeNull = true,
						includeInExport = true
						),
				@ValidationTableDependencyDeclaration(
						fieldName = "SVC_PRIORITY", 
						validationTable = ValidationTables.SVC_PRIORITY,
						canBeNull = true
						,includeInExport = true
						),
				@ValidationTableDependencyDeclaration(
						fieldName = "ROLE", 
						validationTable = ValidationTables.PATH_ROLE,
						canBeNull = true,
						includeInExport = true
						),
				@ValidationTableDependencyDeclaration(
						fieldName = "DIRECTION", 
						validationTable = ValidationTables.PATH_DIRECTION,
						canBeNull = true,
						includeInExport = true
						)
			})
@IDLocatorAnnotation (
				tableName = "PATH_TEMPLATE_VIEW",
				nameColumns = { "TEMPLATE_NAME"},
				idColumn = "PATH_TPLT_INST_ID",
				idField = "PATH_TPLT_INST_ID",
				objectTypeName = "Path Template",
				objectTypeId= 11
		)
@EJBData(
		insertMethodMarker = @MethodMarker ( type = MethodMarker.MethodMakerType.INSERT, markerId = "addPathTemplate"),
		updateMethodMarker = @MethodMarker ( type = MethodMarker.MethodMakerType.NOT_USED),
		getItemMethodMarker = @MethodMarker ( type = MethodMarker.MethodMakerType.NOT_USED),
		homeInterface = PathTemplateHome.class,
		remoteInterface = PathTemplate.class)

@DataReplicationBehavior(
		eraseDuringInsert = "QOS_POLICY_INST_ID",
		exportSubordinateDependenicesOn = "legs",
		lockOnDelete = false
		)
public class PathTemplateItemMetadata {

}
