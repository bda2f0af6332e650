/*
 * Empty class holding only the ID-locator settings for port items in PORTVIEW.
 */
package com.pellero.objsync.data.metadata;

import com.pellero.annotations.IDLocatorAnnotation;

/**
 * Six name columns, running from site down to port, identify a row. PORT_INST_ID serves as both
 * the id column and the id field.
 */
@IDLocatorAnnotation (
		tableName = "PORTVIEW",
			nameColumns = {"SITE_HUM_ID", "SHELF_HUM_ID", "GRAND_PARENT_CARD_NAME", "PARENT_CARD_NAME", "CARD_NAME", "PORT_HUM_ID"},
			useGetters = true,
			idColumn = "PORT_INST_ID",
			idField = "PORT_INST_ID",
			objectTypeName = "Port Item",
			objectTypeId= 12
	)
public class ParentPortMappingMetadata {
	

}
