/*
 * Empty class whose annotations tie an allocated number set to its parent RmNumberRangeItem
 * through rangeInstId and locate records in RM_NUMBER_RANGES_VIEW.
 */
package com.pellero.objsync.data.metadata;

import com.pellero.annotations.Dependencies;
import com.pellero.annotations.FieldDependency;
import com.pellero.annotations.IDLocatorAnnotation;
import com.pellero.middle.rm.transport.RmNumberRangeItem;

/**
 * The dependent field and idField are both rangeInstId, and both name lists use the range name, so
 * the set shares its parent range's key.
 */
@Dependencies(fieldDependencies = { @FieldDependency(dependentField = "rangeInstId", dependencyClass = RmNumberRangeItem.class,
													name = "Parent Number Range", nameFields= "rangeName", required = true) } )
@IDLocatorAnnotation(tableName = "RM_NUMBER_RANGES_VIEW", 
					 idColumn = "NUMBER_RANGE_INST_ID", 
					 idField = "rangeInstId", 
					 objectTypeId = 262,  
					 objectTypeName = "Allocated Number Set",
					 nameColumns = "RANGE_NAME",
					 nameFields="rangeName")				
public class AllocatedNumberSetMetadata {

}
