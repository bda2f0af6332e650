/*
 * Holds annotation-only locator metadata for UDC attribute definitions read from
 * UDC_ATTR_DEF_VIEW.
 */
package com.pellero.objsync.data.metadata;

import com.pellero.annotations.IDLocatorAnnotation;

/**
 * The three name columns pair in order with the three name fields; for example, ATTR_NAME goes
 * with attributeName.
 */
@IDLocatorAnnotation(
		tableName = "UDC_ATTR_DEF_VIEW",
		nameColumns = { "UDC_DEF_NAME", "GROUP_NAME", "ATTR_NAME" },
		nameFields = { "definitionName", "groupName", "attributeName" }, 
		idColumn = "ATTR_DEF_ID", 
		idField = "ATTR_DEF_ID",
		objectTypeName = "UDC Attribute Definition",
		objectTypeId = 298 )
public class UDCAttributeDefinitionMetadata {

}
