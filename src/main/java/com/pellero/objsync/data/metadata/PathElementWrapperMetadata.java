/*
 * Empty subclass that adds nothing to PathElementItemMetadata's declarations.
 */
package com.pellero.objsync.data.metadata;

public class PathElementWrapperMetadata extends PathElementItemMetadata {

}
