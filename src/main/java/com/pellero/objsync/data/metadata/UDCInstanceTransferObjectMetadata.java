/*
 * Holds annotation-only metadata for UDC instances, located through UDC_INSTANCE_VIEW and handled
 * by the UDCInstance EJB.
 */
package com.pellero.objsync.data.metadata;

import com.pellero.annotations.EJBData;
import com.pellero.annotations.IDLocatorAnnotation;
import com.pellero.annotations.MethodMarker;
import com.pellero.udc.services.ejb.UDCInstance;
import com.pellero.udc.services.ejb.UDCInstanceHome;

/**
 * An instance is named by its definition plus its own name: UDC_DEF_NAME maps to definitionName
 * and UDC_NAME maps to name. UDC_INST_ID is read into the field id. Only the insert and delete
 * markers are in use, while update and get are NOT_USED.
 */
@IDLocatorAnnotation(
		tableName = "UDC_INSTANCE_VIEW",
		nameColumns = { "UDC_DEF_NAME", "UDC_NAME" }, 
		nameFields = { "definitionName", "name" }, 
		idColumn = "UDC_INST_ID", 
		idField = "id",
		objectTypeName = "UDC Instance Template",
		objectTypeId = 252)
@EJBData(
		homeInterface = UDCInstanceHome.class,
		remoteInterface = UDCInstance.class,
		insertMethodMarker = @MethodMarker(type = MethodMarker.MethodMakerType.INSERT, markerId = "addUdcInstance"),
		updateMethodMarker = @MethodMarker(type = MethodMarker.MethodMakerType.NOT_USED),
		getItemMethodMarker = @MethodMarker(type = MethodMarker.MethodMakerType.NOT_USED),
		deleteMethodMarker = @MethodMarker(type = MethodMarker.MethodMakerType.DELETE, markerId = "delUdcInstance"))
public class UDCInstanceTransferObjectMetadata {

}
