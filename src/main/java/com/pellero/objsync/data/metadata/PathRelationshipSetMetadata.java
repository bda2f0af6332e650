/*
 * Empty class giving the path that a relationship set belongs to and how that path is located in
 * CIRC_PATH_INST.
 */
package com.pellero.objsync.data.metadata;

import com.pellero.annotations.Dependencies;
import com.pellero.annotations.FieldDependency;
import com.pellero.annotations.IDLocatorAnnotation;
import com.pellero.middle.transport.CircPathItem;

/**
 * The dependency sets only required, so its fail type and other options keep their annotation
 * defaults. The locator maps its three name columns onto pathName, pathRevNumber and pathClass,
 * and takes its id into pathInstId.
 */
@Dependencies(
			fieldDependencies = {
				@FieldDependency(
						dependentField = "pathInstId",
						dependencyClass = CircPathItem.class,
						name = "Path",
						nameFields = {"pathName", "pathRevNumber", "pathClass"},
						required = true
				)
			})
@IDLocatorAnnotation (
					tableName = "CIRC_PATH_INST",
					idColumn = "CIRC_PATH_INST_ID",
					idField = "pathInstId",
					nameColumns = { "CIRC_PATH_HUM_ID", "CIRC_PATH_REV_NBR", "PATH_CLASS"},
					nameFields = { "pathName", "pathRevNumber", "pathClass"},
					objectTypeId = 203,
					objectTypeName = "Path Relationships" 
				)
public class PathRelationshipSetMetadata {
	

}
