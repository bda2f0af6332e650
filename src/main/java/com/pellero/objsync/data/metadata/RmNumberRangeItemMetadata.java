/*
 * Empty class whose annotations describe number ranges: their RM_NUMBER_RANGES lookup, the
 * NumberRange EJB markers, three validation-table checks and a link to a parent range.
 * RmNumberRangeItemWrapperMetadata extends it without adding annotations.
 */
package com.pellero.objsync.data.metadata;

import com.pellero.annotations.Dependencies;
import com.pellero.annotations.EJBData;
import com.pellero.annotations.FieldDependency;
import com.pellero.annotations.IDLocatorAnnotation;
import com.pellero.annotations.MethodMarker;
import com.pellero.annotations.ValidationTableDependencyDeclaration;
import com.pellero.annotations.ValidationTables;
import com.pellero.middle.rm.session.NumberRange;
import com.pellero.middle.rm.session.NumberRangeHome;
import com.pellero.middle.rm.transport.RmNumberRangeItem;

/**
 * Insert and get-item have marker ids, update is NOT_USED, and no delete marker is set.
 * DEFAULT_NUMBER_CATEGORY checks NUMBER_CATEGORY, while CATEGORY and STATUS check the two number
 * range tables. PARENT_NUMBER_RANGE_INST_ID resolves to RmNumberRangeItem by PARENT_RANGE_NAME,
 * uses FailType.FAIL, and is not marked required.
 */
@IDLocatorAnnotation(
		tableName = "RM_NUMBER_RANGES"
		, objectTypeId=262
		, nameColumns="RANGE_NAME"
		, idColumn="NUMBER_RANGE_INST_ID"
		, idField="NUMBER_RANGE_INST_ID"
		, objectTypeName="Number Range")

@EJBData(homeInterface = NumberRangeHome.class, remoteInterface = NumberRange.class, 
		insertMethodMarker = @MethodMarker(type=MethodMarker.MethodMakerType.INSERT, markerId = "addNumberRange"),
		updateMethodMarker = @MethodMarker(type=MethodMarker.MethodMakerType.NOT_USED),
		getItemMethodMarker = @MethodMarker(type=MethodMarker.MethodMakerType.GET_ITEM, markerId="getNumberRange")
		)

@Dependencies(
		validationTableDependencies = {
				@ValidationTableDependencyDeclaration(fieldName = "DEFAULT_NUMBER_CATEGORY", validationTable = ValidationTables.NUMBER_CATEGORY, includeInExport=true)
				, @ValidationTableDependencyDeclaration(fieldName = "CATEGORY", validationTable = ValidationTables.NUMBER_RANGE_CATEGORY, includeInExport=true)
				, @ValidationTableDependencyDeclaration(fieldName = "STATUS", validationTable = ValidationTables.NUMBER_RANGE_STATUS, includeInExport=true)
		}
	,
			fieldDependencies = {
				@FieldDependency(name="Parent Number Range", 
						dependentField="PARENT_NUMBER_RANGE_INST_ID", 
						dependencyClass=RmNumberRangeItem.class,
						failType=FieldDependency.FailType.FAIL,
						nameFields="PARENT_RANGE_NAME")
		}
)
public class RmNumberRangeItemMetadata {

}
