/*
 * Describes the User Data Type object with annotations only. It is located in USER_DATA_TYPE
 * through the IPEX source and inserted through IPexAdmin.
 */
package com.pellero.objsync.data.metadata;

import com.pellero.annotations.EJBData;
import com.pellero.annotations.IDLocatorAnnotation;
import com.pellero.annotations.IDLocatorSource;
import com.pellero.annotations.MethodMarker;
import com.pellero.annotations.MethodMarker.MethodMakerType;
import com.pellero.ipexng.session.IPexAdmin;
import com.pellero.ipexng.session.IPexAdminHome;

/**
 * Named by the single column NAME; the trailing comma in the array adds no element. warnOnExist is
 * false, and insert, through ipexaddUserDatatype, is the only enabled operation.
 */
@IDLocatorAnnotation(tableName = "USER_DATA_TYPE", idColumn = "DATA_TYPE_INST_ID", idField = "DATA_TYPE_INST_ID", locatorSource =
   IDLocatorSource.IPEX, nameColumns =
   { "NAME", }, objectTypeName = "User Data Type" , objectTypeId = 329, warnOnExist = false)

@EJBData(getItemMethodMarker =  @MethodMarker(type = MethodMakerType.NOT_USED), homeInterface =   IPexAdminHome.class, insertMethodMarker =  @MethodMarker(type = MethodMakerType.INSERT, markerId = "ipexaddUserDatatype"), remoteInterface =
   IPexAdmin.class, updateMethodMarker = @MethodMarker(type = MethodMakerType.NOT_USED))

public class IpexUserDataTypeItemMetadata extends
   Object
{

}
