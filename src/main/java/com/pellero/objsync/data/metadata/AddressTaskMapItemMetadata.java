/*
 * Empty class whose annotations describe IP address task template records. OPERATION_NAME and
 * ELM_COMPL_STATUS are checked against validation tables, and a required Task Description parent
 * is reached through TASK_DESC_INST_ID. Records are located in IP_ADDRESS_TASK_MAP with multiple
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
import com.pellero.ipexng.session.AddressTaskTemplate;
import com.pellero.ipexng.session.AddressTaskTemplateHome;
import com.pellero.middle.worxng.transport.TaskDescriptionItem;

/**
 * Both validation entries skip the value *ANY*, and only ELM_COMPL_STATUS may be null. The task
 * description dependency sets followOnExport but no failType, so the annotation's default applies.
 * The record is identified by four name columns, none of which is the task description name.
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
												nameFields = { "TASK_DESC_NAME" }, followOnExport = true) } )
@IDLocatorAnnotation(tableName = "IP_ADDRESS_TASK_MAP", 
		idColumn = "ADDRESS_TASK_MAP_INST_ID", 
		idField = "ADDRESS_TASK_MAP_INST_ID", 
		objectTypeId = 334,
		objectTypeName = "IP Address Task Template",
		nameColumns = { "OPERATION_NAME", "ELM_COMPL_STATUS", "IP_FORMAT", "LOCK_ELEMENT_ON_CO" },
		dbAllowMulitples = true,
		warnOnExist = false)
@EJBData(homeInterface = AddressTaskTemplateHome.class, 
		remoteInterface = AddressTaskTemplate.class,
				   insertMethodMarker  = @MethodMarker(type=MethodMarker.MethodMakerType.INSERT, markerId="addAddressTaskTemplate"),
				   updateMethodMarker  = @MethodMarker(type=MethodMarker.MethodMakerType.NOT_USED),
				   getItemMethodMarker = @MethodMarker(type=MethodMarker.MethodMakerType.GET_ITEM, markerId="getAddressTaskTemplate"),
				   deleteMethodMarker = @MethodMarker(type=MethodMarker.MethodMakerType.DELETE, markerId = "deleteAddressTaskTemplate") )
@DataReplicationBehavior(lockOnDelete=false)
public class AddressTaskMapItemMetadata {

}
