/*
 * Declares, only through class annotations on an empty class, how related number assignments are
 * located and checked during replication. Rows come from RM_REL_NUMBER_ASSIGNMENTS_VIEW, keyed on
 * the parent allocated number id and named by parent range, relationship and child range. The
 * relationship code is checked against its validation table, and both ends must resolve to
 * allocated numbers. No EJB annotation is given.
 */
package com.pellero.objsync.data.metadata;

import com.pellero.annotations.DataReplicationBehavior;
import com.pellero.annotations.Dependencies;
import com.pellero.annotations.FieldDependency;
import com.pellero.annotations.IDLocatorAnnotation;
import com.pellero.annotations.ValidationTableDependencyDeclaration;
import com.pellero.annotations.ValidationTables;
import com.pellero.middle.rm.transport.RmAllocatedNumberItem;

/**
 * The relationship field is marked as not allowed to be null. Both allocated-number links are
 * required, use the FAIL type and keep their value when missing. Each is named by a range plus a
 * number, and only the number field of each pair is listed in nameFieldsWhichAllowZero.
 */
@Dependencies(
		validationTableDependencies={
			@ValidationTableDependencyDeclaration(
					fieldName="RELATIONSHIP",
					validationTable=ValidationTables.NUMBER_RELATIONSHIP,
					includeInExport=true,
					canBeNull=false
			)
		},
		fieldDependencies={
			@FieldDependency(
					dependentField="PAR_ALLOCATED_NUMBER_INST_ID",
					name="Parent Allocated Number",
					required=true,
					includeInValidation=true,
					setToEmptyIfMissing=false,
					failType=FieldDependency.FailType.FAIL,
					dependencyClass=RmAllocatedNumberItem.class,
					nameFields={"PARENT_RANGE","PARENT_NUMBER"},
					nameFieldsWhichAllowZero={"PARENT_NUMBER"}
			),
			@FieldDependency(
					dependentField="CHLD_ALLOCATED_NUMBER_INST_ID",
					name="Child Allocated Number",
					required=true,
					includeInValidation=true,
					setToEmptyIfMissing=false,
					failType=FieldDependency.FailType.FAIL,
					dependencyClass=RmAllocatedNumberItem.class,
					nameFields={"CHILD_RANGE", "CHILD_NUMBER"},
					nameFieldsWhichAllowZero={"CHILD_NUMBER"}
			)
		}
)
@IDLocatorAnnotation(
		tableName = "RM_REL_NUMBER_ASSIGNMENTS_VIEW",
		idColumn = "PAR_ALLOCATED_NUMBER_INST_ID",
		idField = "PAR_ALLOCATED_NUMBER_INST_ID",
		nameColumns={"PARENT_RANGE", "RELATIONSHIP", "CHILD_RANGE"},
		objectTypeName="Related Number Assignment",
		objectTypeId=337
)
@DataReplicationBehavior(
		setIdToZeroDuringInsert=false
)
public class RmRelatedNumberAssignmentItemMetadata {

}
