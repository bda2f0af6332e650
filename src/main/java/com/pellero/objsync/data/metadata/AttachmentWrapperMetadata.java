/*
 * Same table as AttachmentListItemMetadata, but the id maps to field ATTCH_INST_ID, no nameFields
 * are given, and warnOnExist is true.
 */
package com.pellero.objsync.data.metadata;

import com.pellero.annotations.IDLocatorAnnotation;

@IDLocatorAnnotation(tableName = "ATTACHMENT_INST",
		nameColumns = {"ATTCH_NAME"},
		idColumn = "ATTCH_INST_ID",
		idField = "ATTCH_INST_ID",
		objectTypeName = "Attachment",
		objectTypeId = 63,
		warnOnExist = true)
public class AttachmentWrapperMetadata {

}
