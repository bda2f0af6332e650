/*
 * Empty subclass that adds nothing to PathRelationshipItemMetadata's declarations.
 */
package com.pellero.objsync.data.metadata;

public class PathRelationshipItemWrapperMetadata extends PathRelationshipItemMetadata {

}
