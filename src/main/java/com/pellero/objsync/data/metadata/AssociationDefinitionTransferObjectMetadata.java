/*
 * Empty class whose annotations describe association definitions. The class has no dependencies
 * and names EJB methods for all four operations: insert, update, get and delete.
 */
package com.pellero.objsync.data.metadata;

import com.pellero.annotations.EJBData;
import com.pellero.annotations.IDLocatorAnnotation;
import com.pellero.annotations.MethodMarker;
import com.pellero.udc.services.ejb.AssociationDefinition;
import com.pellero.udc.services.ejb.AssociationDefinitionHome;

/**
 * Lookup maps the ASSOCIATION_DEF_ID column to field id and ASSOCIATION_DEF_NAME to field name in
 * UDC_ASSOCIATION_DEF, and warnOnExist is false.
 */
@IDLocatorAnnotation(tableName = "UDC_ASSOCIATION_DEF",
		nameColumns = {"ASSOCIATION_DEF_NAME"},
		idColumn = "ASSOCIATION_DEF_ID",
		nameFields = {"name"},
		idField = "id",
		objectTypeName = "Association Definition",
		objectTypeId = 251,
		warnOnExist = false)
@EJBData (
		homeInterface = AssociationDefinitionHome.class,
		remoteInterface = AssociationDefinition.class,
				insertMethodMarker = @MethodMarker(type = MethodMarker.MethodMakerType.INSERT, markerId = "addAssociationDef"),
				updateMethodMarker = @MethodMarker(type = MethodMarker.MethodMakerType.UPDATE, markerId = "updateAssociationDef"),
				getItemMethodMarker = @MethodMarker(type=MethodMarker.MethodMakerType.GET_ITEM, markerId="getAssociationDef"),
				deleteMethodMarker = @MethodMarker(type=MethodMarker.MethodMakerType.DELETE, markerId="deleteAssociationDef") )
public class AssociationDefinitionTransferObjectMetadata {

}
