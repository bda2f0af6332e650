/*
 * Empty class that declares a link set's source path as a dependency.
 */
package com.pellero.objsync.data.metadata;

import com.pellero.annotations.Dependencies;
import com.pellero.annotations.FieldDependency;
import com.pellero.middle.transport.CircPathItem;

/**
 * pathInstId is a required CircPathItem dependency, named by pathName, pathRevNumber and
 * pathClass, with FAIL as its fail type.
 */
@Dependencies( 
		fieldDependencies = {
				@FieldDependency(	
						dependentField = "pathInstId",
						name = "Source Path",
						failType = FieldDependency.FailType.FAIL,
						required = true,
						dependencyClass = CircPathItem.class,
						nameFields = { "pathName", "pathRevNumber", "pathClass"}
						)
				}
)
public class PathLinkSetMetadata {

}
