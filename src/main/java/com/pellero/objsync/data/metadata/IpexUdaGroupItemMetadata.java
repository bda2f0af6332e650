/*
 * Describes the User Defined Group Item type with annotations only. Lookup comes from the IPEX
 * locator source, and insert is the only enabled bean operation.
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
 * Rows of VAL_ATTR_GROUP are named by GROUP_NAME plus CLASS_CATEGORY, so two groups may share a
 * name under different categories. warnOnExist is false, and insert uses ipexUdaGroupInsert on
 * IPexAdmin through IPexAdminHome.
 */
@IDLocatorAnnotation(tableName = "VAL_ATTR_GROUP", idColumn = "GROUP_INST_ID", idField = "GROUP_INST_ID", locatorSource =
   IDLocatorSource.IPEX, nameColumns =
   { "GROUP_NAME", "CLASS_CATEGORY"}, objectTypeName = "User Defined Group Item" , objectTypeId = 283, warnOnExist = false)

@EJBData(getItemMethodMarker =  @MethodMarker(type = MethodMakerType.NOT_USED), homeInterface =   IPexAdminHome.class, insertMethodMarker =
  @MethodMarker(type = MethodMakerType.INSERT, markerId = "ipexUdaGroupInsert"), remoteInterface =
   IPexAdmin.class, updateMethodMarker = @MethodMarker(type = MethodMakerType.NOT_USED))

public class IpexUdaGroupItemMetadata extends
   Object
{
}
