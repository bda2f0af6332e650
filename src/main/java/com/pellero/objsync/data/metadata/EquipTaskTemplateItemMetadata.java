/*
 * Declares, through annotations on an empty class, how an equipment task template row is
 * validated, identified and written through EquipTaskTemplateHome/EquipTaskTemplate. It follows
 * CircTaskTemplateItemMetadata: the same required TASK_DESC_INST_ID dependency on
 * TaskDescriptionItem with followOnExport, and object type 79 in EQUIP_TASK_MAP_VIEW with
 * warnOnExist=false and dbAllowMulitples=true. It also has insert, get-item and delete markers
 * with update NOT_USED, and lockOnDelete=false. Its ten name columns include MODEL, which has no
 * validation-table entry, and leave out TASK_DESC_INST_ID.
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
import com.pellero.middle.worxng.session.EquipTaskTemplate;
import com.pellero.middle.worxng.session.EquipTaskTemplateHome;
import com.pellero.middle.worxng.transport.TaskDescriptionItem;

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
				fieldName="VENDOR"
				, validationTable=ValidationTables.VENDOR
				, includeInExport=true
				, ignoreValues="*ANY*"
				, canBeNull=true
				)
		, @ValidationTableDependencyDeclaration(
				fieldName="CARD_TYPE"
				, validationTable=ValidationTables.CARD_TYPE
				, includeInExport=true
				, ignoreValues={ "*ANY*", "*MULTIPLE*" }
				, canBeNull=true
				)
		, @ValidationTableDependencyDeclaration(
				fieldName="CONNECTOR_TYPE"
				, validationTable=ValidationTables.CONNECTOR
				, includeInExport=true
				, ignoreValues="*ANY*"
				, canBeNull=true
				)
		, @ValidationTableDependencyDeclaration(
				fieldName="EQUIP_TYPE"
				, validationTable=ValidationTables.EQUIP_TYPE
				, includeInExport=true
				, ignoreValues="*ANY*"
				, discriminatorField="CLASS"
				, discriminatorValue="Q"
				)
		, @ValidationTableDependencyDeclaration(
				fieldName="EQUIP_TYPE"
				, validationTable=ValidationTables.EQUIP_TYPE
				, includeInExport=true
				, ignoreValues="*ANY*"
				, discriminatorField="CLASS"
				, discriminatorValue="C"
				)
		, @ValidationTableDependencyDeclaration(
				fieldName="EQUIP_TYPE"
				, validationTable=ValidationTables.EQUIP_TYPE
				, includeInExport=true
				, ignoreValues="*ANY*"
				, discriminatorField="CLASS"
				, discriminatorValue="R"
				)
		, @ValidationTableDependencyDeclaration(
				fieldName="EQUIP_TYPE"
				, validationTable=ValidationTables.SITE_TYPE
				, includeInExport=true
				, ignoreValues="*ANY*"
				, discriminatorField="CLASS"
				, discriminatorValue="I"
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
		tableName="EQUIP_TASK_MAP_VIEW"
		, idField="EQUIP_TASK_MAP_INST_ID"
		, idColumn="EQUIP_TASK_MAP_INST_ID"
		, objectTypeId=79, objectTypeName="Equipment Task Template"
		, nameColumns={
				"OPERATION_NAME"
				, "CLASS"
				, "EQUIP_TYPE"
				, "VENDOR"
				, "MODEL"
				, "CARD_TYPE"
				, "BANDWIDTH"
				, "CONNECTOR_TYPE"
				, "ELM_COMPL_STATUS"
				, "LOCK_ELEMENT_ON_CO"
				}
		, warnOnExist=false
		, dbAllowMulitples=true
		)
@EJBData(
		homeInterface = EquipTaskTemplateHome.class
		, remoteInterface = EquipTaskTemplate.class
		, insertMethodMarker = @MethodMarker(
				type=MethodMarker.MethodMakerType.INSERT
				, markerId="addEquipTaskTemplate"
				)
		, updateMethodMarker=@MethodMarker(
				type=MethodMarker.MethodMakerType.NOT_USED
				)
		, getItemMethodMarker = @MethodMarker(
				type=MethodMarker.MethodMakerType.GET_ITEM
				, markerId="getEquipTaskTemplate"
				)
		, deleteMethodMarker=@MethodMarker(
				type=MethodMarker.MethodMakerType.DELETE
				, markerId="deleteEquipTaskTemplate"
				)
		)
@DataReplicationBehavior(lockOnDelete=false)
public class EquipTaskTemplateItemMetadata {
}
