package com.pellero.objsync.data.metadata;

import com.pellero.annotations.DataReplicationBehavior;
import com.pellero.annotations.Dependencies;
import com.pellero.annotations.EJBData;
import com.pellero.annotations.IDLocatorAnnotation;
import com.pellero.annotations.MethodMarker;
import com.pellero.annotations.ValidationTableDependencyDeclaration;
import com.pellero.annotations.ValidationTables;
import com.pellero.middle.rm.session.NumberRangeTemplate;
import com.pellero.middle.rm.session.NumberRangeTemplateHome;

/**
 * 
 * This class simply provides the annotations used to replicate number range template objects. This is abstracted
 * to a separate file so that we don't "pollute" the actual NumberRangeTemplate interface with transfer specific
 * annotations.
 * 
 */
@Dependencies (validationTableDependencies = {
		@ValidationTableDependencyDeclaration(fieldName="DEFAULT_NUMBER_CATEGORY",
				validationTable=ValidationTables.NUMBER_CATEGORY,
				includeInExport = true),
		@ValidationTableDependencyDeclaration(fieldName="CATEGORY",
				validationTable=ValidationTables.NUMBER_RANGE_CATEGORY,
				includeInExport = true),
		@ValidationTableDependencyDeclaration(fieldName="STATUS",
				validationTable=ValidationTables.NUMBER_RANGE_STATUS,
				includeInExport = true)
				})
@IDLocatorAnnotation(tableName = "RM_NUMBER_RANGE_TEMPLATES",
		idColumn = "NUMBER_RANGE_TPLT_INST_ID",
		idField = "NUMBER_RANGE_TPLT_INST_ID",
		nameColumns="TEMPLATE_NAME",
		objectTypeId=270,
		objectTypeName="Number Range Template")
@EJBData(
		homeInterface=NumberRangeTemplateHome.class,
		remoteInterface=NumberRangeTemplate.class,
		insertMethodMarker=@MethodMarker(
				type=MethodMarker.MethodMakerType.INSERT,
				markerId="addNumberRangeTemplate"
		),
		updateMethodMarker=@MethodMarker(
				type=MethodMarker.MethodMakerType.NOT_USED
		),
		getItemMethodMarker=@MethodMarker(
				type=MethodMarker.MethodMakerType.GET_ITEM,
				markerId="getNumberRangeTemplate"
		),
		deleteMethodMarker=@MethodMarker(
				type=MethodMarker.MethodMakerType.DELETE,
				markerId="deleteNumberRangeTemplate"
		)
)
@DataReplicationBehavior(
		lockOnDelete=false
)
public class RmNumberRangeTemplateItemMetadata {
	
}
