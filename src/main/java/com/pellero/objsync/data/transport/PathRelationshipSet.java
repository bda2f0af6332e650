package com.pellero.objsync.data.transport;

import com.pellero.middle.transport.PathRelationshipItem;
import com.pellero.middle.transport.XngObject;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Collection of path relationships in the context of the path they belong to.
 */
public class PathRelationshipSet implements XngObject {

  private static final long serialVersionUID = 20090401L;

  /**
   * MessageFormat pattern: the path name, revision and class, separated by '|'.
   */
  private static final String NAME = "Path Relationship Set : {0}|{1}|{2}";

  /**
   * The name, revision and class are final. Only pathInstId can change, and it starts at 0.
   */
  private final String pathName;
  private final int pathRevNumber;
  private final String pathClass;
  private int pathInstId;

  /**
   * Package-private, so classes in this package can add entries that skip the wrapping done in
   * addPathRelationship.
   */
  final List<PathRelationshipItemWrapper> relationships =
      new ArrayList<PathRelationshipItemWrapper>( );

  /**
   * Leaves all identity fields null or 0, and they cannot be set later.
   */
  private PathRelationshipSet( ) {
    pathName = null;
    pathRevNumber = 0;
    pathClass = null;
  }

  public PathRelationshipSet( String pathName, int pathRevNumber, String pathClass ) {
    this.pathName = pathName;
    this.pathRevNumber = pathRevNumber;
    this.pathClass = pathClass;
  }

  /**
   * Each relationship is wrapped with this set's pathClass, so every entry added here shares the
   * set's class.
   */
  public void addPathRelationship( PathRelationshipItem relationship ) {
    PathRelationshipItemWrapper wrapper =
        new PathRelationshipItemWrapper( relationship, pathClass );
    relationships.add( wrapper );
  }

  /**
   * Returns a fresh array snapshot.
   */
  public PathRelationshipItemWrapper[] getPathRelationships( ) {
    return relationships.toArray( new PathRelationshipItemWrapper[ 0 ] );
  }

  public int size( ) {
    return relationships.size( );
  }

  /**
   * Get the path name.
   *
   * @return path name
   */
  public String getPathName( ) {
    return pathName;
  }

  /**
   * Get the revision number
   *
   * @return revision number
   */
  public int getPathRevNumber( ) {
    return pathRevNumber;
  }

  /**
   * Get path class.
   *
   * @return path class
   */
  public String getPathClass( ) {
    return pathClass;
  }

  
  public int getPathInstId( ) {
    return pathInstId;
  }

  public void setPathInstId( int pathInstId ) {
    this.pathInstId = pathInstId;
  }

  /**
   * Logical name of this thingy.
   *
   * @return the name
   */
  public String getName( ) {
    String name = MessageFormat.format( NAME, pathName, pathRevNumber, pathClass );
    return name;
  }

}
