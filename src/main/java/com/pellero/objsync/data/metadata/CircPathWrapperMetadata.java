/*
 * Subclass of CircPathItemMetadata that adds no annotations or members.
 */
package com.pellero.objsync.data.metadata;

public class CircPathWrapperMetadata extends CircPathItemMetadata {
}
