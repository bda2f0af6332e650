/*
 * Declares, through annotations on an empty class, how a circuit task template row is validated,
 * identified and written through the CircTaskTemplateHome/CircTaskTemplate session. Rows are
 * located in CIRCUIT_TASK_MAP_VIEW by CIRC_TASK_MAP_INST_ID as object type 78 and matched on nine
 * name columns, TASK_DESC_INST_ID among them. That lookup sets warnOnExist=false and
 * dbAllowMulitples=true. Insert, get-item and delete each carry a marker id, update is NOT_USED,
 * and replication sets lockOnDelete=false.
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
import com.pellero.middle.worxng.session.CircTaskTemplate;
import com.pellero.middle.worxng.session.CircTaskTemplateHome;
import com.pellero.middle.worxng.transport.TaskDescriptionItem;

/**
 * Thirteen validation-table entries, all exported and all listing *ANY* in ignoreValues.
 * OPERATION_NAME, BANDWIDTH and ELM_COMPL_STATUS apply to every row, and only the latter two set
 * canBeNull=true. The rest are chosen by the CLASS field. For CLASS B or L, CIRC_TYPE pairs with
 * CABLE_TYPE and VENDOR with CABLE_VENDOR. For S, CIRC_TYPE pairs with CIRC_TYPE and VENDOR with
 * SEG_VENDORS. For P, K, N and n only CIRC_TYPE is declared, against CIRC_TYPE, with upper- and
 * lower-case N as separate entries. The one field dependency requires TASK_DESC_INST_ID to resolve
 * to a TaskDescriptionItem named by TASK_DESC_NAME, with followOnExport=true.
 */
@Dependencies(validationTableDependencies={
		@ValidationTableDependencyDeclaration(
				fieldName="OPERATION_NAME"
				, validationTable=ValidationTables.OPERATION_TYPES
				, includeInExport=true
				, ignoreValues="*ANY*"
				)
		, @ValidationTableDependencyDeclaration(
				fieldName="BANDWIDTH"
				, validationTable=ValidationTables.BANDWIDTH
				, includeInExport=true
				, canBeNull=true
				, ignoreValues="*ANY*"
				)
		, @ValidationTableDependencyDeclaration(
				fieldName="ELM_COMPL_STATUS"
				, validationTable=ValidationTables.DEPLOY_STATUS
				, includeInExport=true
				, canBeNull=true
				, ignoreValues="*ANY*"
				)
		, @ValidationTableDependencyDeclaration(
				fieldName="CIRC_TYPE"
				, validationTable=ValidationTables.CABLE_TYPE
				, includeInExport=true
				, ignoreValues="*ANY*"
				, discriminatorField="CLASS"
				, discriminatorValue="B"
				)
		, @ValidationTableDependencyDeclaration(
				fieldName="VENDOR"
				, validationTable=ValidationTables.CABLE_VENDOR
				, includeInExport=true
				, ignoreValues="*ANY*"
				, discriminatorField="CLASS"
				, discriminatorValue="B"
				)
		, @ValidationTableDependencyDeclaration(
				fieldName="CIRC_TYPE"
				, validationTable=ValidationTables.CABLE_TYPE
				, includeInExport=true
				, ignoreValues="*ANY*"
				, discriminatorField="CLASS"
				, discriminatorValue="L"
				)
		, @ValidationTableDependencyDeclaration(
				fieldName="VENDOR"
				, validationTable=ValidationTables.CABLE_VENDOR
				, includeInExport=true
				, ignoreValues="*ANY*"
				, discriminatorField="CLASS"
				, discriminatorValue="L"
				)
		, @ValidationTableDependencyDeclaration(
				fieldName="CIRC_TYPE"
				, validationTable=ValidationTables.CIRC_TYPE
				, includeInExport=true
				, ignoreValues="*ANY*"
				, discriminatorField="CLASS"
				, discriminatorValue="S"
				)
		, @ValidationTableDependencyDeclaration(
				fieldName="VENDOR"
				, validationTable=ValidationTables.SEG_VENDORS
				, includeInExport=true
				, ignoreValues="*ANY*"
				, discriminatorField="CLASS"
				, discriminatorValue="S"
				)
		, @ValidationTableDependencyDeclaration(
				fieldName="CIRC_TYPE"
				, validationTable=ValidationTables.CIRC_TYPE
				, includeInExport=true
				, ignoreValues="*ANY*"
				, discriminatorField="CLASS"
				, discriminatorValue="P"
				)
		, @ValidationTableDependencyDeclaration(
				fieldName="CIRC_TYPE"
				, validationTable=ValidationTables.CIRC_TYPE
				, includeInExport=true
				, ignoreValues="*ANY*"
				, discriminatorField="CLASS"
				, discriminatorValue="K"
				)
		, @ValidationTableDependencyDeclaration(
				fieldName="CIRC_TYPE"
				, validationTable=ValidationTables.CIRC_TYPE
				, includeInExport=true
				, ignoreValues="*ANY*"
				, discriminatorField="CLASS"
				, discriminatorValue="N"
				)
		, @ValidationTableDependencyDeclaration(
				fieldName="CIRC_TYPE"
				, validationTable=ValidationTables.CIRC_TYPE
				, includeInExport=true
				, ignoreValues="*ANY*"
				, discriminatorField="CLASS"
				, discriminatorValue="n"
				)
		}
	, fieldDependencies = {
		@FieldDependency(
			dependentField="TASK_DESC_INST_ID"
			, required=true
			, name="Task Description"
			, dependencyClass=TaskDescriptionItem.class
			, nameFields="TASK_DESC_NAME"
			, followOnExport=true
			)
		}
	)
@IDLocatorAnnotation(
		tableName="CIRCUIT_TASK_MAP_VIEW"
		, idField="CIRC_TASK_MAP_INST_ID"
		, idColumn="CIRC_TASK_MAP_INST_ID"
		, objectTypeId=78, objectTypeName="Circuit Task Template"
		, nameColumns={
				"CLASS"
				, "TASK_DESC_NAME"
				, "OPERATION_NAME"
				, "CIRC_TYPE"
				, "VENDOR"
				, "BANDWIDTH"
				, "TASK_DESC_INST_ID"
				, "ELM_COMPL_STATUS"
				, "LOCK_ELEMENT_ON_CO"
				}
		, warnOnExist=false
		, dbAllowMulitples=true
		)
@EJBData(
		homeInterface = CircTaskTemplateHome.class
		, remoteInterface = CircTaskTemplate.class
		, insertMethodMarker = @MethodMarker(
				type=MethodMarker.MethodMakerType.INSERT
				, markerId="addCircTaskTemplate"
				)
		, updateMethodMarker=@MethodMarker(
				type=MethodMarker.MethodMakerType.NOT_USED
				)
		, getItemMethodMarker = @MethodMarker(
				type=MethodMarker.MethodMakerType.GET_ITEM
				, markerId="getCircTaskTemplate"
				)
		, deleteMethodMarker=@MethodMarker(
				type=MethodMarker.MethodMakerType.DELETE
				, markerId="deleteCircTaskTemplate"
				)
		)
@DataReplicationBehavior(
		lockOnDelete=false
		)
public class CircTaskTemplateItemMetadata {
}
