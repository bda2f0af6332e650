/*
 * Extends PortItemMetadata and declares no annotations or members of its own.
 */
package com.pellero.objsync.data.metadata;

public class PortSetMetadata extends PortItemMetadata {
}
