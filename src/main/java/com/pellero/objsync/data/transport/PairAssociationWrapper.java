/*
 * Extends a pair association item built from a PairMapView with the name and member number of the
 * cable on this side of the association. Callers set both after construction.
 */
package com.pellero.objsync.data.transport;

import com.pellero.middle.transport.PairAssociationItem;
import com.pellero.middle.transport.generated.PairMapView;

/**
 * Wrapper that contains details about a single pair assignment.
 */
public class PairAssociationWrapper extends PairAssociationItem {

  private static final long serialVersionUID = 20090401L;

  /**
   * These stay null and 0 until the setters run; the superclass constructor cannot reach these
   * private fields.
   */
  private String ourCableName;
  private int ourCableMemNumber;

  private PairAssociationWrapper( ) {
  }

  public PairAssociationWrapper( PairMapView theSource ) {
    super( theSource );
  }

  public String getOurCableName( ) {
    return ourCableName;
  }

  public void setOurCableName( String ourCableName ) {
    this.ourCableName = ourCableName;
  }

  public int getOurCableMemNumber( ) {
    return ourCableMemNumber;
  }

  public void setOurCableMemNumber( int ourCableMemNumber ) {
    this.ourCableMemNumber = ourCableMemNumber;
  }
}
