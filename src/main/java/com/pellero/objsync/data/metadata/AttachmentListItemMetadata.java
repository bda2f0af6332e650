/*
 * Annotation-only class that locates attachments in ATTACHMENT_INST, mapping ATTCH_INST_ID to
 * field identifier and ATTCH_NAME to field name.
 */
package com.pellero.objsync.data.metadata;

import com.pellero.annotations.IDLocatorAnnotation;

@IDLocatorAnnotation(tableName = "ATTACHMENT_INST",
			nameColumns = {"ATTCH_NAME"},
			idColumn = "ATTCH_INST_ID",
			nameFields = {"name"},
			idField = "identifier",
			objectTypeName = "Attachment",
			objectTypeId = 63)
public class AttachmentListItemMetadata {

}
