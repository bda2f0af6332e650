/*
 * Empty class that declares, through annotations only, how allocated numbers are looked up,
 * fetched, validated and exported. Lookups read RM_ALLOCATED_NUMBERS_VIEW. The AllocatedNumber EJB
 * has only a get-item marker, since insert and update are NOT_USED.
 */
package com.pellero.objsync.data.metadata;

import com.pellero.annotations.DataReplicationBehavior;
import com.pellero.annotations.Dependencies;
import com.pellero.annotations.EJBData;
import com.pellero.annotations.FieldDependency;
import com.pellero.annotations.IDLocatorAnnotation;
import com.pellero.annotations.MethodMarker;
import com.pellero.annotations.ValidationTableDependencyDeclaration;
import com.pellero.annotations.ValidationTables;
import com.pellero.middle.rm.session.AllocatedNumber;
import com.pellero.middle.rm.session.AllocatedNumberHome;
import com.pellero.middle.rm.transport.RmNumberRangeItem;

/**
 * A number is named by RANGE_NAME and THE_NUMBER. STATUS and CATEGORY are checked against
 * NUMBER_STATUS and NUMBER_CATEGORY and are included in export. NUMBER_RANGE_INST_ID is a required
 * link to RmNumberRangeItem, named by RANGE_NAME. exportSubordinateDependenicesOn names
 * m_relatedNumberAssignments.
 */
@IDLocatorAnnotation(tableName = "RM_ALLOCATED_NUMBERS_VIEW", 
		idColumn = "ALLOCATED_NUMBER_INST_ID",
		idField = "ALLOCATED_NUMBER_INST_ID",
		objectTypeId = 263,
		objectTypeName = "Allocated Number",
		nameColumns = {"RANGE_NAME", "THE_NUMBER"})

@EJBData(homeInterface = AllocatedNumberHome.class, remoteInterface = AllocatedNumber.class, 
		getItemMethodMarker = @MethodMarker(type=MethodMarker.MethodMakerType.GET_ITEM, markerId = "getAllocatedNumber"),
		updateMethodMarker = @MethodMarker(type=MethodMarker.MethodMakerType.NOT_USED),
		insertMethodMarker = @MethodMarker(type=MethodMarker.MethodMakerType.NOT_USED) )

@Dependencies(
		validationTableDependencies = {
			@ValidationTableDependencyDeclaration(fieldName = "STATUS", validationTable = ValidationTables.NUMBER_STATUS, includeInExport = true)
			,@ValidationTableDependencyDeclaration(fieldName = "CATEGORY", validationTable = ValidationTables.NUMBER_CATEGORY, includeInExport = true)
		},
		fieldDependencies = {
				@FieldDependency(dependencyClass=RmNumberRangeItem.class, dependentField="NUMBER_RANGE_INST_ID", required=true, 
						name="Number Range", nameFields="RANGE_NAME" )
		}
	)
@DataReplicationBehavior(exportSubordinateDependenicesOn="m_relatedNumberAssignments")

public class RmAllocatedNumberItemMetadata {

}
