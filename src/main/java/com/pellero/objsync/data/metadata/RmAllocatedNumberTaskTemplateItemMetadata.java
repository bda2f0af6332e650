/*
 * Empty class whose annotations describe allocated number task templates kept in
 * RM_ALLOC_NUMBER_TASK_MAP. It declares insert, get-item and delete markers on the
 * AllocatedNumberTaskTemplate EJB, three validation-table checks and a required task description
 * link, and sets lockOnDelete to false. Apart from the table, id, object type, markers and the
 * status and category tables, its settings match RmNumberRangeTaskTemplateItemMetadata.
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
import com.pellero.middle.rm.session.AllocatedNumberTaskTemplate;
import com.pellero.middle.rm.session.AllocatedNumberTaskTemplateHome;
import com.pellero.middle.worxng.transport.TaskDescriptionItem;

/**
 * dbAllowMulitples=true and warnOnExist=false go with a four-column name. OPERATION_NAME,
 * ELM_COMPL_STATUS and CATEGORY all list *ANY* in ignoreValues, and only the last two set
 * canBeNull=true. TASK_DESC_INST_ID must resolve to a TaskDescriptionItem named by TASK_DESC_NAME,
 * with followOnExport=true.
 */
@IDLocatorAnnotation( tableName="RM_ALLOC_NUMBER_TASK_MAP",
	idField="AN_TASK_MAP_INST_ID",
	idColumn = "AN_TASK_MAP_INST_ID",
	objectTypeId = 268,
	objectTypeName = "Allocated Number Task Template",
	nameColumns = { "OPERATION_NAME", "ELM_COMPL_STATUS", "CATEGORY", "LOCK_ELEMENT_ON_CO" },
	dbAllowMulitples = true,
	warnOnExist = false
)

@EJBData(homeInterface = AllocatedNumberTaskTemplateHome.class, remoteInterface = AllocatedNumberTaskTemplate.class, 
		insertMethodMarker = @MethodMarker(type=MethodMarker.MethodMakerType.INSERT, markerId = "addAllocatedNumberTaskTemplate"),
		updateMethodMarker = @MethodMarker(type=MethodMarker.MethodMakerType.NOT_USED),
		getItemMethodMarker = @MethodMarker(type=MethodMarker.MethodMakerType.GET_ITEM, markerId="getAllocatedNumberTaskTemplate"),
		deleteMethodMarker = @MethodMarker(type=MethodMarker.MethodMakerType.DELETE, markerId="deleteAllocatedNumberTaskTemplate")
		)

@Dependencies(
		validationTableDependencies = {
			@ValidationTableDependencyDeclaration(fieldName = "OPERATION_NAME", validationTable = ValidationTables.OPERATION_TYPES, includeInExport = true, ignoreValues={"*ANY*"})
			,@ValidationTableDependencyDeclaration(fieldName = "ELM_COMPL_STATUS", validationTable = ValidationTables.NUMBER_STATUS, includeInExport = true, canBeNull=true, ignoreValues={"*ANY*"})
			,@ValidationTableDependencyDeclaration(fieldName = "CATEGORY", validationTable = ValidationTables.NUMBER_CATEGORY, includeInExport = true, canBeNull=true, ignoreValues={"*ANY*"})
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

public class RmAllocatedNumberTaskTemplateItemMetadata {

}
