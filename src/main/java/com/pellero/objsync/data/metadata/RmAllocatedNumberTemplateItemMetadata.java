/*
 * Empty class that gives allocated number templates, through annotations, their lookup table, EJB
 * markers, two validation-table checks and a replication setting.
 */
package com.pellero.objsync.data.metadata;

import com.pellero.annotations.DataReplicationBehavior;
import com.pellero.annotations.Dependencies;
import com.pellero.annotations.EJBData;
import com.pellero.annotations.IDLocatorAnnotation;
import com.pellero.annotations.MethodMarker;
import com.pellero.annotations.ValidationTableDependencyDeclaration;
import com.pellero.annotations.ValidationTables;
import com.pellero.middle.rm.session.AllocatedNumberTemplate;
import com.pellero.middle.rm.session.AllocatedNumberTemplateHome;

/**
 * Templates are keyed by ALLOC_NUMBER_TPLT_INST_ID and named by TEMPLATE_NAME alone. Insert,
 * get-item and delete each have a marker id, while update is NOT_USED. CATEGORY and STATUS check
 * NUMBER_CATEGORY and NUMBER_STATUS and are included in export. No field dependencies are
 * declared, and lockOnDelete is false.
 */
@IDLocatorAnnotation(
		tableName = "RM_ALLOC_NUMBER_TEMPLATES"
		,  objectTypeId=271
		, nameColumns="TEMPLATE_NAME"
		, idColumn="ALLOC_NUMBER_TPLT_INST_ID"
		, idField="ALLOC_NUMBER_TPLT_INST_ID"
		, objectTypeName="Allocated Number Template")

@EJBData(homeInterface = AllocatedNumberTemplateHome.class, remoteInterface = AllocatedNumberTemplate.class, 
		insertMethodMarker = @MethodMarker(type=MethodMarker.MethodMakerType.INSERT, markerId = "addAllocatedNumberTemplate"),
		updateMethodMarker = @MethodMarker(type=MethodMarker.MethodMakerType.NOT_USED),
		getItemMethodMarker = @MethodMarker(type=MethodMarker.MethodMakerType.GET_ITEM, markerId="getAllocatedNumberTemplate"),
		deleteMethodMarker = @MethodMarker(type=MethodMarker.MethodMakerType.DELETE, markerId="deleteAllocatedNumberTemplate")
		)

@Dependencies(
		validationTableDependencies = {
				@ValidationTableDependencyDeclaration(fieldName = "CATEGORY", validationTable = ValidationTables.NUMBER_CATEGORY, includeInExport=true)
				, @ValidationTableDependencyDeclaration(fieldName = "STATUS", validationTable = ValidationTables.NUMBER_STATUS, includeInExport=true)
		}
	)

@DataReplicationBehavior(lockOnDelete = false)

public class RmAllocatedNumberTemplateItemMetadata {

}
