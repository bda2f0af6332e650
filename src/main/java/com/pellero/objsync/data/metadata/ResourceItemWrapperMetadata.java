/*
 * Extends ResourceItemMetadata and adds the RESOURCE_INST lookup settings and two field
 * dependencies. The body is empty, so the EJB and erasure settings are declared only on the
 * superclass.
 */
package com.pellero.objsync.data.metadata;

import com.pellero.annotations.Dependencies;
import com.pellero.annotations.FieldDependency;
import com.pellero.annotations.IDLocatorAnnotation;
import com.pellero.middle.transport.ResourceDefinitionItem;
import com.pellero.objsync.data.transport.ResourceItemWrapper;

/**
 * Rows are keyed by RESOURCE_INST_ID and named by DEFINITION_NAME, NAME and REVISION. Both
 * dependencies use FailType.FAIL. PARENT_INST_ID is tested against ResourceItemWrapper, and only
 * DEFINITION_INST_ID, which resolves against ResourceDefinitionItem, is marked required.
 */
@IDLocatorAnnotation(tableName = "RESOURCE_INST", idColumn = "RESOURCE_INST_ID", idField = "RESOURCE_INST_ID",
		objectTypeId = 280, objectTypeName = "Advanced Modeling Object Instance", warnOnExist = true,
		nameColumns = { "DEFINITION_NAME", "NAME", "REVISION" })

@Dependencies(
		fieldDependencies = {
				@FieldDependency(name="Parent AMO", dependentField = "PARENT_INST_ID", testDependentField = true, dependencyClass=ResourceItemWrapper.class,
						failType = FieldDependency.FailType.FAIL, 
						nameFields={
								"DEFINITION_NAME"
								, "parentName"
								, "parentRevNumber"
						}
						)
				,
				@FieldDependency(dependencyClass=ResourceDefinitionItem.class, dependentField = "DEFINITION_INST_ID", required=true, 
						name="AMO Definition", failType = FieldDependency.FailType.FAIL,
						nameFields = {"DEFINITION_NAME"} )
		}
	)
public class ResourceItemWrapperMetadata extends ResourceItemMetadata {

}
