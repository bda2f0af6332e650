/*
 * Extends ResourceTemplateItemMetaData and adds the RESOURCE_TEMPLATE_INST lookup settings, two
 * status checks against a validation table, and its own pair of field dependencies. The class body
 * is empty.
 */
package com.pellero.objsync.data.metadata;

import com.pellero.annotations.Dependencies;
import com.pellero.annotations.FieldDependency;
import com.pellero.annotations.IDLocatorAnnotation;
import com.pellero.annotations.ValidationTableDependencyDeclaration;
import com.pellero.annotations.ValidationTables;
import com.pellero.middle.transport.ResourceDefinitionItem;
import com.pellero.objsync.data.transport.ResourceTemplateItemWrapper;

/**
 * Unlike the superclass, Parent AMO here targets ResourceTemplateItemWrapper, and both name lists
 * use the camel-case definitionName. STATUS sets canBeNull=false while INSTANCE_STATUS leaves it
 * unset; both check DEPLOY_STATUS and are included in export.
 */
@IDLocatorAnnotation(tableName = "RESOURCE_TEMPLATE_INST", idColumn="RESOURCE_TPLT_INST_ID", idField="RESOURCE_TPLT_INST_ID",
		objectTypeId=282, objectTypeName="Advanced Modeling Object Template", warnOnExist=true,
		nameColumns={"definitionName", "NAME", "REVISION"} 
	)
	
@Dependencies(
		validationTableDependencies = {
				@ValidationTableDependencyDeclaration(includeInExport=true, fieldName="STATUS", canBeNull=false, validationTable=ValidationTables.DEPLOY_STATUS),
				@ValidationTableDependencyDeclaration(includeInExport=true, fieldName="INSTANCE_STATUS", validationTable=ValidationTables.DEPLOY_STATUS),
		},
		fieldDependencies = {
				@FieldDependency(dependentField="PARENT_INST_ID"
						, name="Parent AMO"
						, testDependentField=true
						, failType=FieldDependency.FailType.FAIL
						, dependencyClass=ResourceTemplateItemWrapper.class
						, nameFields={"definitionName", "parentName", "parentRevNumber"})
				,
				@FieldDependency(dependentField="DEFINITION_INST_ID"
					, name="AMO Definition"
					, required=true
					, failType=FieldDependency.FailType.FAIL
					, dependencyClass=ResourceDefinitionItem.class
					, nameFields={"definitionName"} )
		}
)

public class ResourceTemplateItemWrapperMetadata extends ResourceTemplateItemMetaData {

}
