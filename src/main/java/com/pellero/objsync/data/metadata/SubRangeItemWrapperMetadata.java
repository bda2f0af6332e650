/*
 * Takes everything from SubRangeItemMetadata by extension and adds nothing.
 */
package com.pellero.objsync.data.metadata;

public class SubRangeItemWrapperMetadata extends SubRangeItemMetadata {

}
