/*
 * Declares how an Advanced Modeling definition attribute row is located in
 * RESOURCE_DEFINITION_ATTRS.
 */
package com.pellero.objsync.data.metadata;

import com.pellero.annotations.DataReplicationBehavior;
import com.pellero.annotations.IDLocatorAnnotation;

/**
 * ATTR_TYPE_ID is the key, three attribute columns form the name, and setIdToZeroDuringInsert is
 * turned off.
 */
@IDLocatorAnnotation( tableName = "RESOURCE_DEFINITION_ATTRS",
        idColumn = "ATTR_TYPE_ID",
        idField = "ATTR_TYPE_ID",
        objectTypeName = "Advanced Modeling Object Definition Attribute",
        objectTypeId = 318,
        nameColumns = { "ATTR_INST_ID", "ATTR_SUBTYPE_ID", "ATTR_SUBTYPE" })
@DataReplicationBehavior ( setIdToZeroDuringInsert = false )
public class ResourceDefinitionAttributeMetadata {
    
   
}
