/*
 * Empty class holding only path-element replication settings.
 */
package com.pellero.objsync.data.metadata;

import com.pellero.annotations.DataReplicationBehavior;

/**
 * Three instance-id columns are listed under eraseDuringInsert.
 */
@DataReplicationBehavior(
		eraseDuringInsert = { "ELEMENT_INST_ID", "PATH_INST_ID", "CHAN_INST_ID"}
		)
	public class PathElementItemMetadata {

}
