/*
 * Holds annotation-only metadata for form fields in XING_FORM_FIELDS, handled through the
 * Administration EJB.
 */
package com.pellero.objsync.data.metadata;

import com.pellero.annotations.EJBData;
import com.pellero.annotations.IDLocatorAnnotation;
import com.pellero.annotations.MethodMarker;
import com.pellero.middle.session.Administration;
import com.pellero.middle.session.AdministrationHome;

/**
 * Fields are named by FIELD_NAME only and identified by FIELD_INST_ID. warnOnExist is set to true
 * explicitly. The insert and update markers are in use, while get is NOT_USED.
 */
@IDLocatorAnnotation(
		tableName = "XING_FORM_FIELDS",
		nameColumns = "FIELD_NAME",
		idColumn = "FIELD_INST_ID",
		idField = "FIELD_INST_ID",
		warnOnExist = true,
		objectTypeId = 328,
		objectTypeName = "Xing Form Field" )
@EJBData(
		homeInterface = AdministrationHome.class,
		remoteInterface = Administration.class,
		insertMethodMarker = @MethodMarker(type = MethodMarker.MethodMakerType.INSERT, markerId = "addXingFormField"),
		updateMethodMarker = @MethodMarker(type = MethodMarker.MethodMakerType.UPDATE, markerId = "updateXingFormField"),
		getItemMethodMarker = @MethodMarker(type = MethodMarker.MethodMakerType.NOT_USED))
public class XingFormFieldItemMetadata {
}
