/*
 * Empty class that declares a link wrapper's linked path as a dependency.
 */
package com.pellero.objsync.data.metadata;

import com.pellero.annotations.Dependencies;
import com.pellero.annotations.FieldDependency;
import com.pellero.middle.transport.CircPathItem;

/**
 * linkPathInstId is a required CircPathItem dependency, named by its three link path fields, with
 * FAIL as its fail type.
 */
@Dependencies( 
		fieldDependencies = {
				@FieldDependency(	
						dependentField = "linkPathInstId",
						name = "Linked Path",
						failType = FieldDependency.FailType.FAIL,
						required = true,
						dependencyClass = CircPathItem.class,
						nameFields = { "linkPathName", "linkPathRevNumber", "linkPathClass"}
						)
				}
)
public class PathLinkWrapperMetadata {

}
