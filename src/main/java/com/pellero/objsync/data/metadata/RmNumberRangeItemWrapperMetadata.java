/*
 * Empty subclass of RmNumberRangeItemMetadata with no annotations of its own.
 */
package com.pellero.objsync.data.metadata;

public class RmNumberRangeItemWrapperMetadata extends RmNumberRangeItemMetadata {

}
