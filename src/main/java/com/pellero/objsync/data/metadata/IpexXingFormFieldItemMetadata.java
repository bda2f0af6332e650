package com.pellero.objsync.data.metadata;

import com.pellero.annotations.IDLocatorAnnotation;
import com.pellero.annotations.IDLocatorSource;

//Corresponds to rows in the XING_FORM_FIELDS table.
@IDLocatorAnnotation(tableName = "XING_FORM_FIELDS", idColumn = "FIELD_INST_ID", idField = "FIELD_INST_ID", locatorSource =
   IDLocatorSource.IPEX, nameColumns =
   { "FIELD_NAME" }, objectTypeName = "Ipex Xing Form Field" , objectTypeId = 328, warnOnExist = true)
public class IpexXingFormFieldItemMetadata extends
   Object
{

}
