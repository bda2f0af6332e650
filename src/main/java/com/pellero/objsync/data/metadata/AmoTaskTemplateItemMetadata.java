/*
 * Empty class whose annotations describe AMO task template records. Two validation-table checks
 * cover OPERATION_NAME and ELM_COMPL_STATUS. Two required parents are a Task Description and an
 * AMO Definition, a ResourceDefinitionItem. Records are located in AMO_TASK_MAP_VIEW with multiple
 * rows allowed. The EJB insert, get and delete methods are named, update is unused, and
 * lockOnDelete is turned off.
 */
package com.pellero.objsync.data.metadata;

import com.pellero.annotations.DataReplicationBehavior;
import com.pellero.annotations.Dependencies;
import com.pellero.annotations.EJBData;
import com.pellero.annotations.FieldDependency;
import com.pellero.annotations.IDLocatorAnnotation;
import com.pellero.annotations.MethodMarker;
import com.pellero.annotations.ValidationTableDependencyDeclaration;
import com.pellero.annotations.ValidationTables;
import com.pellero.middle.transport.ResourceDefinitionItem;
import com.pellero.middle.worxng.session.AmoTaskTemplate;
import com.pellero.middle.worxng.session.AmoTaskTemplateHome;
import com.pellero.middle.worxng.transport.TaskDescriptionItem;

/**
 * The validation rules match AddressTaskMapItemMetadata: *ANY* is skipped in both fields, and only
 * ELM_COMPL_STATUS may be null. Both parent dependencies set followOnExport and leave failType at
 * its default. The record is identified by six name columns. These include AMO_DEF_NAME and
 * TASK_DESC_NAME, the same names the two dependencies use, so renaming either side means updating
 * both places.
 */
@Dependencies(validationTableDependencies = { @ValidationTableDependencyDeclaration(fieldName = "OPERATION_NAME", validationTable = ValidationTables.OPERATION_TYPES, 
													ignoreValues = {"*ANY*"}, 
													includeInExport = true),
											  @ValidationTableDependencyDeclaration(fieldName = "ELM_COMPL_STATUS", validationTable = ValidationTables.DEPLOY_STATUS, 
													ignoreValues = {"*ANY*"},
													includeInExport = true,
													canBeNull = true) },
							fieldDependencies = { @FieldDependency(dependentField = "TASK_DESC_INST_ID", name = "Task Description", required = true, 
													dependencyClass = TaskDescriptionItem.class, 
													nameFields = { "TASK_DESC_NAME" }, followOnExport = true),
												  @FieldDependency(dependentField = "DEFINITION_INST_ID", name = "AMO Definition", required = true, 
														dependencyClass = ResourceDefinitionItem.class, 
														nameFields = { "AMO_DEF_NAME" }, followOnExport = true) } )
@IDLocatorAnnotation(tableName = "AMO_TASK_MAP_VIEW", 
					idColumn = "AMO_TASK_MAP_INST_ID", 
					idField = "AMO_TASK_MAP_INST_ID", 
					objectTypeId = 307, 
					objectTypeName = "AMO Task Template", 
					nameColumns = { "AMO_DEF_NAME", "CATEGORY", "ELM_COMPL_STATUS", "OPERATION_NAME", "TASK_DESC_NAME", "LOCK_ELEMENT_ON_CO" },
					dbAllowMulitples = true, warnOnExist = false)
@EJBData(homeInterface = AmoTaskTemplateHome.class, 
		remoteInterface = AmoTaskTemplate.class,
				   insertMethodMarker  = @MethodMarker(type=MethodMarker.MethodMakerType.INSERT, markerId="addAmoTaskTemplate"),
				   updateMethodMarker  = @MethodMarker(type=MethodMarker.MethodMakerType.NOT_USED),
				   getItemMethodMarker = @MethodMarker(type=MethodMarker.MethodMakerType.GET_ITEM, markerId="getAmoTaskTemplate"),
				   deleteMethodMarker = @MethodMarker(type=MethodMarker.MethodMakerType.DELETE, markerId = "deleteAmoTaskTemplate") )
@DataReplicationBehavior(lockOnDelete=false)
public class AmoTaskTemplateItemMetadata {

}
