package com.pellero.objsync.data.transport;

import com.pellero.middle.transport.XngObject;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Wrapper that contains path link information with a bit of extra context.
 */
public class PathLinkSet implements XngObject {

  private static final long serialVersionUID = 20090401L;

  /**
   * MessageFormat pattern: the path name, revision and class, separated by '|'.
   */
  private static final String NAME = "Path Link Set : {0}|{1}|{2}";

  /**
   * Package-private, so classes in this package can change it without going through addPathLink.
   */
  final List<PathLinkWrapper> pathLinks = new ArrayList<PathLinkWrapper>( 10 );

  private String pathName;
  private int pathRevNumber;
  private String pathClass;
  private int pathInstId;

  private PathLinkSet( ) {
    super( );
  }

  public PathLinkSet( String pathName, int pathRevNumber, String pathClass ) {
    this.pathName = pathName;
    this.pathRevNumber = pathRevNumber;
    this.pathClass = pathClass;
  }

  /**
   * Keeps insertion order and allows duplicates.
   */
  public void addPathLink( PathLinkWrapper link ) {
    pathLinks.add( link );
  }

  public PathLinkWrapper[] getLinks( ) {
    return pathLinks.toArray( new PathLinkWrapper[ 0 ] );
  }

  public int size( ) {
    return pathLinks.size( );
  }

  /**
   * Get pathname.
   *
   * @return pathname
   */
  public String getPathName( ) {
    return pathName;
  }

  /**
   * Get the revision number of the path.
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

  /**
   * Name of this thing.
   *
   * @return the name
   */
  public String getName( ) {
    String name = MessageFormat.format( NAME, pathName, pathRevNumber, pathClass );
    return name;
  }

  public int getPathInstId( ) {
    return pathInstId;
  }

  public void setPathInstId( int pathInstId ) {
    this.pathInstId = pathInstId;
  }

}
