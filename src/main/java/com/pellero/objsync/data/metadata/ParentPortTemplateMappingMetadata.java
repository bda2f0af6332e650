/*
 * Empty class giving the locator and replication settings for port templates.
 */
package com.pellero.objsync.data.metadata;

import com.pellero.annotations.DataReplicationBehavior;
import com.pellero.annotations.IDLocatorAnnotation;

/**
 * Card name plus port id identify a template row, and lockOnDelete is turned off.
 */
@IDLocatorAnnotation (
		tableName = "PORT_TEMPLATES",
			nameColumns = {"CARD_NAME", "PORT_HUM_ID"},
			idColumn = "PORT_TPLT_INST_ID",
			idField = "PORT_TPLT_INST_ID",
			objectTypeName = "Port Template",
			objectTypeId= 13
	)
@DataReplicationBehavior(
		lockOnDelete = false
		)
public class ParentPortTemplateMappingMetadata {
	

}
