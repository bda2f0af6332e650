/*
 * An empty class with no annotations, so it declares no metadata values.
 */
package com.pellero.objsync.data.metadata;

public class UdaItemMetadata {
	
}
