/*
 * Empty class whose single annotation declares the one dependency of a resource template
 * association set.
 */
package com.pellero.objsync.data.metadata;

import com.pellero.annotations.Dependencies;
import com.pellero.annotations.FieldDependency;
import com.pellero.objsync.data.transport.ResourceTemplateItemWrapper;

/**
 * instanceId must resolve to a ResourceTemplateItemWrapper, named by definition name, instance
 * name and revision, with FailType.FAIL.
 */
@Dependencies(
		fieldDependencies = {
				@FieldDependency(dependentField="instanceId"
					, name="Advanced Modeling Instance"
					, failType=FieldDependency.FailType.FAIL, dependencyClass=ResourceTemplateItemWrapper.class
					, nameFields={
						"definitionName"
						, "instanceName"
						, "instanceRevision"
					}
				)}
	)
	public class ResourceTemplateAssociationSetMetadata {

	}
