/*
 * Holds annotation-only metadata that ties four work order template detail fields to validation
 * tables.
 */
package com.pellero.objsync.data.metadata;

import com.pellero.annotations.Dependencies;
import com.pellero.annotations.ValidationTableDependencyDeclaration;
import com.pellero.annotations.ValidationTables;

/**
 * OPERATION, OLD_ELEM and NEW_ELEM all use OPERATION_TYPES, and ELEM_STATUS uses DEPLOY_STATUS.
 * Every entry is included in export and lists *ANY* as its ignore value. None of the entries uses
 * a discriminator field.
 */
@Dependencies(validationTableDependencies = {
		@ValidationTableDependencyDeclaration(
				fieldName = "OPERATION",
				validationTable = ValidationTables.OPERATION_TYPES,
				includeInExport = true,
				ignoreValues = "*ANY*"),
		@ValidationTableDependencyDeclaration(
				fieldName = "OLD_ELEM",
				validationTable = ValidationTables.OPERATION_TYPES,
				includeInExport = true,
				ignoreValues = "*ANY*"),
		@ValidationTableDependencyDeclaration(
				fieldName = "NEW_ELEM",
				validationTable = ValidationTables.OPERATION_TYPES,
				includeInExport = true,
				ignoreValues = "*ANY*"),
		@ValidationTableDependencyDeclaration(
				fieldName = "ELEM_STATUS",
				validationTable = ValidationTables.DEPLOY_STATUS,
				includeInExport = true,
				ignoreValues = "*ANY*")
		})
public class WorkOrderTemplateDetailItemMetadata {

}
