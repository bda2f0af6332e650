/*
 * Declares only how a resource association row in RESOURCE_ASSOCIATIONS is located, keyed by
 * RESOURCE_ASSOC_ID.
 */
package com.pellero.objsync.data.metadata;

import com.pellero.annotations.IDLocatorAnnotation;

/**
 * Five name parts identify one association: definition, instance, revision, target subtype and
 * target name.
 */
@IDLocatorAnnotation( tableName = "RESOURCE_ASSOCIATIONS",
            idColumn = "RESOURCE_ASSOC_ID",
            idField  = "RESOURCE_ASSOC_ID",
            objectTypeName = "Resource Association",
            objectTypeId = 293,
            nameColumns = { "definitionName", "instanceName", "instanceRevision", "TARGET_SUBTYPE", "targetName" } )
public class ResourceAssociationWrapperMetadata {

}
