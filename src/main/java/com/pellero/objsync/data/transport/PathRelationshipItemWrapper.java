/*
 * Adds a path class name, fixed at construction, to a path relationship item built from an
 * existing one.
 */
package com.pellero.objsync.data.transport;

import com.pellero.middle.transport.PathRelationshipItem;

public class PathRelationshipItemWrapper extends PathRelationshipItem {

  private static final long serialVersionUID = 20090401L;

  private final String pathClass;

  /**
   * Get path class
   *
   * @return path class name
   */
  public String getPathClass( ) {
    return pathClass;
  }

  /**
   * Private no-argument constructor; the final field must be assigned in every constructor, so it
   * is set to null.
   */
  private PathRelationshipItemWrapper( ) {
    pathClass = null;
  }

  public PathRelationshipItemWrapper( PathRelationshipItem rel, String pathClass ) {
    super( rel );
    this.pathClass = pathClass;
  }

}
