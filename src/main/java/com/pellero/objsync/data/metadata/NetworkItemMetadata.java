/*
 * Declares how IP Network records are located: in NETWORK_INST through the IPEX source, by
 * NETWORK_INST_ID, named by NETWORK_NAME.
 */
package com.pellero.objsync.data.metadata;

import com.pellero.annotations.IDLocatorAnnotation;
import com.pellero.annotations.IDLocatorSource;

@IDLocatorAnnotation(tableName = "NETWORK_INST", idColumn = "NETWORK_INST_ID", idField = "NETWORK_INST_ID", locatorSource =
   IDLocatorSource.IPEX, objectTypeId = 216, objectTypeName = "IP Network", nameColumns =
{ "NETWORK_NAME" })
public class NetworkItemMetadata extends
   Object
{

}
