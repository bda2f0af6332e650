/*
 * Empty class that carries only the ID lookup settings for resource template associations.
 */
package com.pellero.objsync.data.metadata;

import com.pellero.annotations.IDLocatorAnnotation;

	/**
	 * Rows are keyed by RESOURCE_ASSOC_ID and named by five columns, ending with TARGET_SUBTYPE
	 * and targetName.
	 */
	@IDLocatorAnnotation(tableName = "RESOURCE_TEMPLATE_ASSOCIATIONS", idColumn="RESOURCE_ASSOC_ID",
			idField="RESOURCE_ASSOC_ID",
			objectTypeId=342, objectTypeName="Resource Template Association",
			nameColumns={ "definitionName", "instanceName", "instanceRevision", "TARGET_SUBTYPE", "targetName" }
			)
		public class ResourceTemplateAssociationWrapperMetadata {

		}
