package com.pellero.objsync.data.transport;

import com.pellero.middle.transport.XngObject;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Wrapper that contains info about Parent Path Elements.
 */
public class ParentPathElementSet implements XngObject {

  private static final long serialVersionUID = 20090401L;

  /**
   * MessageFormat pattern: the path name, revision and class, separated by '|'.
   */
  private static final String NAME = "Parent Path Channel/Subrate Set : {0}|{1}|{2}";

  /**
   * Package-private, so classes in this package can read or change it without going through
   * addElement.
   */
  final List<ParentPathElementWrapper> elements = new ArrayList<ParentPathElementWrapper>( 10 );

  private String pathName;
  private int pathRevNumber;
  private String pathClass;
  private int pathInstId;

  private ParentPathElementSet( ) {
    super( );
  }

  /**
   * pathInstId is not set here and stays 0 until setPathInstId is called.
   */
  public ParentPathElementSet( String pathName, int pathRevNumber, String pathClass ) {
    this.pathName = pathName;
    this.pathRevNumber = pathRevNumber;
    this.pathClass = pathClass;
  }

  /**
   * Keeps insertion order and allows duplicates.
   */
  public void addElement( ParentPathElementWrapper element ) {
    elements.add( element );
  }

  public ParentPathElementWrapper[] getElements( ) {
    return elements.toArray( new ParentPathElementWrapper[ 0 ] );
  }

  public int size( ) {
    return elements.size( );
  }

  /**
   * Get path name
   *
   * @return path name
   */
  public String getPathName( ) {
    return pathName;
  }

  /**
   * Get the path revision number
   *
   * @return path revision number
   */
  public int getPathRevNumber( ) {
    return pathRevNumber;
  }

  /**
   * Get the path class
   *
   * @return path class name
   */
  public String getPathClass( ) {
    return pathClass;
  }

  /**
   * Get name of this set.
   *
   * @return name of the set
   */
  public String getName( ) {
    String name = MessageFormat.format( NAME, pathName, String.valueOf( pathRevNumber ), pathClass );
    return name;
  }

  public int getPathInstId( ) {
    return pathInstId;
  }

  public void setPathInstId( int pathInstId ) {
    this.pathInstId = pathInstId;
  }
}
