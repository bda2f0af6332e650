/*
 * Declares that a parent path element set must resolve its source path as a CircPathItem named by
 * pathName, pathRevNumber and pathClass. This required link has fail type FAIL.
 */
package com.pellero.objsync.data.metadata;

import com.pellero.annotations.Dependencies;
import com.pellero.annotations.FieldDependency;
import com.pellero.annotations.FieldDependency.FailType;
import com.pellero.middle.transport.CircPathItem;

@Dependencies(fieldDependencies =
{@FieldDependency(dependentField = "pathInstId", name = "Source Path", required = true,  failType = FailType.FAIL, dependencyClass = CircPathItem.class, nameFields = 
                 { "pathName" , "pathRevNumber", "pathClass"})})
public class ParentPathElementSetMetadata extends
   Object
{

}
