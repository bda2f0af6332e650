/*
 * Holds annotation-only locator metadata for UDC attribute groups in UDC_ATTR_GROUP_DEF_VIEW.
 */
package com.pellero.objsync.data.metadata;

import com.pellero.annotations.IDLocatorAnnotation;

/**
 * UDC_DEF_NAME maps to definitionName and ATTR_GROUP_NAME maps to groupName, in that order.
 */
@IDLocatorAnnotation(
		tableName = "UDC_ATTR_GROUP_DEF_VIEW",
		nameColumns = { "UDC_DEF_NAME", "ATTR_GROUP_NAME" },
		nameFields = { "definitionName", "groupName" }, 
		idColumn = "ATTR_GROUP_DEF_ID", 
		idField = "ATTR_GROUP_DEF_ID",
		objectTypeName = "UDC Attribute Group Definition",
		objectTypeId = 283 )
public class UDCGroupDefinitionMetadata {
}
