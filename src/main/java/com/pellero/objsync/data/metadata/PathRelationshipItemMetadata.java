/*
 * Empty class describing a relationship between two paths: a validation table for REL_TYPE, a
 * dependency on each path, and the pair's lookup in PATHREL_VIEW.
 */
package com.pellero.objsync.data.metadata;

import com.pellero.annotations.Dependencies;
import com.pellero.annotations.FieldDependency;
import com.pellero.annotations.IDLocatorAnnotation;
import com.pellero.annotations.ValidationTableDependencyDeclaration;
import com.pellero.annotations.ValidationTables;
import com.pellero.middle.transport.CircPathItem;

/**
 * Both path dependencies are required and use FAIL. Both set includeInValidation true and
 * setToEmptyIfMissing false. Each lists pathClass as its third name field after its own name and
 * revision fields. The locator uses PATH_INST_ID1 as its id and four name columns, two per path.
 */
@Dependencies (
			validationTableDependencies = {
				@ValidationTableDependencyDeclaration(
						fieldName = "REL_TYPE", 
						validationTable = ValidationTables.PATH_RELATIONSHIP ,
						canBeNull = true, includeInExport = true)	
				},
								
			fieldDependencies = {
				@FieldDependency(
							dependentField = "PATH_INST_ID1",
							dependencyClass = CircPathItem.class,
							name = "Path 1",
							nameFields = {"PATH1NAME", "PATH1REVISION", "pathClass"},
							includeInValidation = true,
							setToEmptyIfMissing = false,
							failType = FieldDependency.FailType.FAIL,
							required = true
							),
				@FieldDependency(
						dependentField = "PATH_INST_ID2",
						dependencyClass = CircPathItem.class,
						name = "Path 2",
						nameFields = {"PATH2NAME", "PATH2REVISION", "pathClass"},
						includeInValidation = true,
						setToEmptyIfMissing = false,
						failType = FieldDependency.FailType.FAIL,
						required = true
						)
								}
)
@IDLocatorAnnotation(
		tableName = "PATHREL_VIEW",
		idColumn = "PATH_INST_ID1",
		idField = "PATH_INST_ID1",
		nameColumns = {"PATH1NAME", "PATH1REVISION", "PATH2NAME", "PATH2REVISION"},
		objectTypeId = 203,
		objectTypeName = "Path Relationship")
public class PathRelationshipItemMetadata {

}
