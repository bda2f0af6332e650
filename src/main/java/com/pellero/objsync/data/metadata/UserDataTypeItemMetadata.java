/*
 * Holds annotation-only metadata for user data types in USER_DATA_TYPE, handled through the
 * Administration EJB.
 */
package com.pellero.objsync.data.metadata;

import com.pellero.annotations.EJBData;
import com.pellero.annotations.IDLocatorAnnotation;
import com.pellero.annotations.MethodMarker;
import com.pellero.middle.session.Administration;
import com.pellero.middle.session.AdministrationHome;

/**
 * Records are named by the single NAME column and identified by DATA_TYPE_INST_ID, used as both
 * column and field. warnOnExist is false, and only the addUserDataType insert marker is in use.
 */
@IDLocatorAnnotation(
		tableName = "USER_DATA_TYPE",
		nameColumns = "NAME",
		idField = "DATA_TYPE_INST_ID",
		idColumn = "DATA_TYPE_INST_ID",
		objectTypeName = "User Data Type",
		warnOnExist = false,
		objectTypeId = 329)
@EJBData(
		homeInterface = AdministrationHome.class,
		remoteInterface = Administration.class,
		insertMethodMarker = @MethodMarker(type = MethodMarker.MethodMakerType.INSERT, markerId = "addUserDataType"),
		updateMethodMarker = @MethodMarker(type = MethodMarker.MethodMakerType.NOT_USED),
		getItemMethodMarker = @MethodMarker(type = MethodMarker.MethodMakerType.NOT_USED))
public class UserDataTypeItemMetadata {

}
