/*
 * Declares only a locator for IP root ranges, through the IPEX locator source, with no dependency
 * or EJB annotations.
 */
package com.pellero.objsync.data.metadata;

import com.pellero.annotations.IDLocatorAnnotation;
import com.pellero.annotations.IDLocatorSource;

/**
 * A root range is named by its network plus its start, end and CIDR columns.
 */
@IDLocatorAnnotation(locatorSource=IDLocatorSource.IPEX,
		tableName = "ROOT_RANGE_VIEW",
		idColumn = "ROOT_RANGE_INST_ID",
		idField = "ROOT_RANGE_INST_ID",
		nameColumns={"NETWORK_NAME","ROOT_RANGE_START","ROOT_RANGE_END","ROOT_RANGE_CIDR"},
		objectTypeName="IP Root Range",
		objectTypeId=218
)
public class RootRangeItemMetadata {

}
