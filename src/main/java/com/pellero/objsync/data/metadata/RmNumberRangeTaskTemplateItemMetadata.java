/*
 * Empty class whose annotations describe number range task templates stored in
 * RM_NUMBER_RANGE_TASK_MAP. It sets insert, get-item and delete markers on the
 * NumberRangeTaskTemplate EJB, checks three fields against validation tables, requires a task
 * description link, and sets lockOnDelete to false.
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
import com.pellero.middle.rm.session.NumberRangeTaskTemplate;
import com.pellero.middle.rm.session.NumberRangeTaskTemplateHome;
import com.pellero.middle.worxng.transport.TaskDescriptionItem;

/**
 * Records are named by four columns, with dbAllowMulitples=true and warnOnExist=false.
 * OPERATION_NAME checks OPERATION_TYPES, while ELM_COMPL_STATUS and CATEGORY check
 * NUMBER_RANGE_STATUS and NUMBER_RANGE_CATEGORY and may be null; all three list *ANY* in
 * ignoreValues. TASK_DESC_INST_ID is a required TaskDescriptionItem link named by TASK_DESC_NAME
 * and marked followOnExport.
 */
@IDLocatorAnnotation( tableName="RM_NUMBER_RANGE_TASK_MAP",
	idField="NR_TASK_MAP_INST_ID",
	idColumn = "NR_TASK_MAP_INST_ID",
	objectTypeId = 267,
	objectTypeName = "Number Range Task Template",
	nameColumns = { "OPERATION_NAME", "ELM_COMPL_STATUS", "CATEGORY", "LOCK_ELEMENT_ON_CO" },
	dbAllowMulitples = true,
	warnOnExist = false
)

@EJBData(homeInterface = NumberRangeTaskTemplateHome.class, remoteInterface = NumberRangeTaskTemplate.class, 
		insertMethodMarker = @MethodMarker(type=MethodMarker.MethodMakerType.INSERT, markerId = "addRMRangeTaskTemplate"),
		updateMethodMarker = @MethodMarker(type=MethodMarker.MethodMakerType.NOT_USED),
		getItemMethodMarker = @MethodMarker(type=MethodMarker.MethodMakerType.GET_ITEM, markerId="getRMRangeTaskTemplate"),
		deleteMethodMarker = @MethodMarker(type=MethodMarker.MethodMakerType.DELETE, markerId="deleteRMRangeTaskTemplate")
		)

@Dependencies(
		validationTableDependencies = {
			@ValidationTableDependencyDeclaration(fieldName = "OPERATION_NAME", validationTable = ValidationTables.OPERATION_TYPES, includeInExport = true, ignoreValues={"*ANY*"})
			,@ValidationTableDependencyDeclaration(fieldName = "ELM_COMPL_STATUS", validationTable = ValidationTables.NUMBER_RANGE_STATUS, includeInExport = true, canBeNull=true, ignoreValues={"*ANY*"})
			,@ValidationTableDependencyDeclaration(fieldName = "CATEGORY", validationTable = ValidationTables.NUMBER_RANGE_CATEGORY, includeInExport = true, canBeNull=true, ignoreValues={"*ANY*"})
		},
		fieldDependencies = {
			@FieldDependency(dependentField="TASK_DESC_INST_ID",
					name="Task Description",
					required=true,
					dependencyClass=TaskDescriptionItem.class,
					nameFields = "TASK_DESC_NAME",
					followOnExport = true)
	}
)

@DataReplicationBehavior(lockOnDelete = false)

public class RmNumberRangeTaskTemplateItemMetadata {

}
