/*
 * Holds metadata that links profile form field records to a form field and a profile through two
 * required dependencies.
 */
package com.pellero.objsync.data.metadata;

import com.pellero.annotations.DataReplicationBehavior;
import com.pellero.annotations.Dependencies;
import com.pellero.annotations.FieldDependency;
import com.pellero.annotations.IDLocatorAnnotation;
import com.pellero.middle.transport.XingFormFieldItem;
import com.pellero.middle.transport.generated.ProfileInst;

/**
 * Both links set setToEmptyIfMissing to false. The locator names a record by FIELD_NAME, LOCALE
 * and PROFILE_INST_ID together, while its id column is FIELD_INST_ID itself.
 * setIdToZeroDuringInsert is false for this type.
 */
@Dependencies(fieldDependencies = {
		@FieldDependency(
				dependentField = "FIELD_INST_ID",
				name = "Xing Form Field",
				required = true,
				setToEmptyIfMissing = false,
				dependencyClass = XingFormFieldItem.class,
				nameFields = "FIELD_NAME"),
		@FieldDependency(
				dependentField = "PROFILE_INST_ID",
				name = "Xing Profile",
				required = true,
				setToEmptyIfMissing = false,
				dependencyClass = ProfileInst.class,
				nameFields = "profileName")
		})
@IDLocatorAnnotation(
		tableName = "XING_PROFILE_FORM_FIELDS",
		idColumn = "FIELD_INST_ID",
		idField = "FIELD_INST_ID",
		nameColumns = {
			"FIELD_NAME",
			"LOCALE", 
			"PROFILE_INST_ID"},
		objectTypeId = 339,
		objectTypeName = "Profile Form Fields",
		warnOnExist = false
)
@DataReplicationBehavior(
		setIdToZeroDuringInsert = false)
public class XingProfileFormFieldsWrapperMetadata {
}
