/*
 * Pairs a path channel endpoint and a leg name with settable details of a parent path: name,
 * revision, class, instance id and connect type. The leg name is fixed at construction. The class
 * has no behaviour beyond field access.
 */
package com.pellero.objsync.data.transport;

import com.pellero.middle.transport.PathChannels;
import com.pellero.middle.transport.XngObject;

/**
 * Wrapper that contains relationship details about a single path element.
 */
public class ParentPathElementWrapper implements XngObject {

  private static final long serialVersionUID = 20090401L;

  /**
   * Final, so each constructor must assign it; the private no-argument constructor sets it and the
   * endpoint to null.
   */
  private final String legName;
  private PathChannels endPoint;

  /**
   * The parent path fields start null or 0 and are filled in only through the setters.
   */
  private String parentPathName;
  private int parentPathRevNumber;
  private String parentPathClass;
  private int parentPathInstId;
  private String connectType;

  private ParentPathElementWrapper( ) {
    legName = null;
    endPoint = null;
  }

  public ParentPathElementWrapper( PathChannels ep, String legName ) {
    super( );
    this.legName = legName;
    endPoint = ep;
  }

  public String getLegName( ) {
    return legName;
  }

  public PathChannels getEndPoint( ) {
    return endPoint;
  }

  public String getParentPathName( ) {
    return parentPathName;
  }

  public void setParentPathName( String parentPathName ) {
    this.parentPathName = parentPathName;
  }

  public int getParentPathRevNumber( ) {
    return parentPathRevNumber;
  }

  public void setParentPathRevNumber( int parentPathRevNumber ) {
    this.parentPathRevNumber = parentPathRevNumber;
  }

  public String getParentPathClass( ) {
    return parentPathClass;
  }

  public void setParentPathClass( String parentPathClass ) {
    this.parentPathClass = parentPathClass;
  }

  public int getParentPathInstId( ) {
    return parentPathInstId;
  }

  public void setParentPathInstId( int parentPathInstId ) {
    this.parentPathInstId = parentPathInstId;
  }

  public String getConnectType( ) {
    return connectType;
  }

  public void setConnectType( String connectType ) {
    this.connectType = connectType;
  }

}
