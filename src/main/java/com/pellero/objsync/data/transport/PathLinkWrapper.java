/*
 * Captures one path element's leg name, concatenated sequence and connect type from a
 * PathElementWrapper at construction, and keeps them fixed. Adds settable details of the linked
 * path: name, revision, class and instance id. Later changes to the source element are not
 * reflected here.
 */
package com.pellero.objsync.data.transport;

import com.pellero.middle.transport.XngObject;

/**
 * Wrapper that contains relationship details about a single path element.
 */
public class PathLinkWrapper implements XngObject {

  private static final long serialVersionUID = 20090401L;

  private final String legName;
  private final String concatenatedSequence;
  /**
   * The link path fields start null or 0 and are filled in only through the setters.
   */
  private String linkPathName;
  private int linkPathRevNumber;
  private String linkPathClass;
  private int linkPathInstId;
  private final String connectType;

  /**
   * Private no-argument constructor; every final field must be assigned, so each is set to null.
   */
  private PathLinkWrapper( ) {
    legName = null;
    concatenatedSequence = null;
    connectType = null;
  }

  /**
   * Reads the three values once; a null elementWrapper throws NullPointerException.
   */
  public PathLinkWrapper( PathElementWrapper elementWrapper ) {
    super( );
    this.legName = elementWrapper.getLegName( );
    concatenatedSequence = elementWrapper.getCONCATENATED_SEQUENCE( );
    connectType = elementWrapper.getCONNECT_TYPE( );
  }

  public String getLegName( ) {
    return legName;
  }

  /**
   * Get the concatenated sequence.
   *
   * @return the concatenated sequence
   */
  public String getConcatenatedSequence( ) {
    return concatenatedSequence;
  }

  public String getLinkPathName( ) {
    return linkPathName;
  }

  public void setLinkPathName( String linkPathName ) {
    this.linkPathName = linkPathName;
  }

  public int getLinkPathRevNumber( ) {
    return linkPathRevNumber;
  }

  public void setLinkPathRevNumber( int linkPathRevNumber ) {
    this.linkPathRevNumber = linkPathRevNumber;
  }

  public String getLinkPathClass( ) {
    return linkPathClass;
  }

  public void setLinkPathClass( String linkPathClass ) {
    this.linkPathClass = linkPathClass;
  }

  public int getLinkPathInstId( ) {
    return linkPathInstId;
  }

  public void setLinkPathInstId( int linkPathInstId ) {
    this.linkPathInstId = linkPathInstId;
  }

  /**
   * Get the connect type.
   *
   * @return connect type
   */
  public String getConnectType( ) {
    return connectType;
  }
}
