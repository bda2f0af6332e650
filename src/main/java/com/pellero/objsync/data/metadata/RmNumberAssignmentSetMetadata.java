/*
 * Empty class that maps number assignment sets onto the RM_NUMBER_RANGES table.
 */
package com.pellero.objsync.data.metadata;

import com.pellero.annotations.Dependencies;
import com.pellero.annotations.FieldDependency;
import com.pellero.annotations.IDLocatorAnnotation;
import com.pellero.middle.rm.transport.RmNumberRangeItem;

/**
 * Uses the same table and id column as RmNumberRangeItemMetadata, but the id maps to rangeId and
 * the name to rangeName. rangeId is also a required link to RmNumberRangeItem.
 */
@IDLocatorAnnotation(
		tableName = "RM_NUMBER_RANGES"
		, objectTypeId=337
		, nameColumns="RANGE_NAME"
		, idColumn="NUMBER_RANGE_INST_ID"
		, idField="rangeId"
		, nameFields="rangeName"
		, objectTypeName="Number Assignment Set")

@Dependencies(
		fieldDependencies = {
				@FieldDependency(dependentField="rangeId", name="Number Range"
						, dependencyClass=RmNumberRangeItem.class, required=true,
						nameFields="rangeName")
		})
public class RmNumberAssignmentSetMetadata {

}
