/*
 * Holds annotation-only metadata for UDC definitions, located in UDC_DEF by UDC_DEF_ID and handled
 * through the UDCDefinition EJB.
 */
package com.pellero.objsync.data.metadata;

import com.pellero.annotations.EJBData;
import com.pellero.annotations.IDLocatorAnnotation;
import com.pellero.annotations.MethodMarker;
import com.pellero.udc.services.ejb.UDCDefinition;
import com.pellero.udc.services.ejb.UDCDefinitionHome;

/**
 * Here idField is the field id rather than a column-style name, and the single name column
 * UDC_DEF_NAME maps to the field name. warnOnExist is false. All four method markers carry a
 * marker id, and none is NOT_USED.
 */
@IDLocatorAnnotation(
		tableName = "UDC_DEF",
		nameColumns = "UDC_DEF_NAME", 
		nameFields = "name", 
		idColumn = "UDC_DEF_ID", 
		idField = "id",
		objectTypeName = "UDC Definition",
		objectTypeId = 250,
		warnOnExist = false)
@EJBData(
		homeInterface = UDCDefinitionHome.class,
		remoteInterface = UDCDefinition.class,
		insertMethodMarker = @MethodMarker(type = MethodMarker.MethodMakerType.INSERT, markerId = "udcDefInsert"),
		updateMethodMarker = @MethodMarker(type = MethodMarker.MethodMakerType.UPDATE, markerId = "udcDefUpdate"),
		getItemMethodMarker = @MethodMarker(type = MethodMarker.MethodMakerType.GET_ITEM, markerId = "udcDefGet"),
		deleteMethodMarker = @MethodMarker(type = MethodMarker.MethodMakerType.UPDATE, markerId = "udcDefDelete"))
public class UDCDefinitionTransferObjectMetadata {
	
}
