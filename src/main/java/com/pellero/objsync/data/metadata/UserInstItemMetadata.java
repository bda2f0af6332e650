/*
 * Holds annotation-only locator metadata for users.
 */
package com.pellero.objsync.data.metadata;

import com.pellero.annotations.IDLocatorAnnotation;
import com.pellero.annotations.IDLocatorSource;

/**
 * Users are found in USER_INST by USER_NAME, with ADMIN set as the locator source.
 */
@IDLocatorAnnotation(
		tableName = "USER_INST",
		nameColumns = "USER_NAME",
		idColumn = "USER_INST_ID",
		idField = "USER_INST_ID",
		objectTypeName = "User Item",
		objectTypeId = 330,
		locatorSource = IDLocatorSource.ADMIN)
public class UserInstItemMetadata {

}
