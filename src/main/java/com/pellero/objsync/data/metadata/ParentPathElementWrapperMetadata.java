/*
 * Empty class whose only content is a required dependency of parentPathInstId on a CircPathItem.
 */
package com.pellero.objsync.data.metadata;

import com.pellero.annotations.Dependencies;
import com.pellero.annotations.FieldDependency;
import com.pellero.middle.transport.CircPathItem;

/**
 * The parent path is named by three fields, and its fail type is FAIL rather than WARN.
 */
@Dependencies(
		fieldDependencies ={ 
			 @FieldDependency 
				( dependentField = "parentPathInstId"
					,name = "Parent Path"
					,failType = FieldDependency.FailType.FAIL
					,required = true
					,dependencyClass = CircPathItem.class
					,nameFields = {"parentPathName", "parentPathRevNumber", "parentPathClass"}
					)
		}
)
public class ParentPathElementWrapperMetadata {

	
}
