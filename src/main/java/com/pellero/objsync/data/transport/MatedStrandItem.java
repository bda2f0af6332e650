/*
 * Transport bean for one mating between two members of a named cable. It has a getter and setter
 * per field, plus equals and hashCode. Those two methods look only at the cable name and the two
 * member numbers, not at the instance ids. MatedStrandSet relies on equals to drop a mating it
 * already holds.
 */
package com.pellero.objsync.data.transport;

import com.pellero.middle.transport.XngObject;

public class MatedStrandItem implements XngObject {

  private static final long serialVersionUID = 20090401L;

  /**
   * Both equals and hashCode dereference this name, so it must be set before either is called.
   */
  private String cableName;
  /**
   * Carried along but ignored by equals and hashCode.
   */
  private int cableInstId;
  /**
   * The member numbers take part in equality; the strand instance ids beside them do not.
   */
  private int sourceCableMemNumber;
  private int sourceStrandInstId;
  private int targetCableMemNumber;
  private int targetStrandInstId;

  public MatedStrandItem( ) {
    super( );
  }

  public String getCableName( ) {
    return cableName;
  }

  public void setCableName( String cableName ) {
    this.cableName = cableName;
  }

  public int getCableInstId( ) {
    return cableInstId;
  }

  public void setCableInstId( int cableInstId ) {
    this.cableInstId = cableInstId;
  }

  public int getSourceCableMemNumber( ) {
    return sourceCableMemNumber;
  }

  public void setSourceCableMemNumber( int sourceCableMemNumber ) {
    this.sourceCableMemNumber = sourceCableMemNumber;
  }

  public int getSourceStrandInstId( ) {
    return sourceStrandInstId;
  }

  public void setSourceStrandInstId( int sourceStrandInstId ) {
    this.sourceStrandInstId = sourceStrandInstId;
  }

  public int getTargetCableMemNumber( ) {
    return targetCableMemNumber;
  }

  public void setTargetCableMemNumber( int targetCableMemNumber ) {
    this.targetCableMemNumber = targetCableMemNumber;
  }

  public int getTargetStrandInstId( ) {
    return targetStrandInstId;
  }

  public void setTargetStrandInstId( int targetStrandInstId ) {
    this.targetStrandInstId = targetStrandInstId;
  }

  public boolean equals( Object o ) {
    if ( this == o ) return true;
    if ( o == null || getClass( ) != o.getClass( ) ) return false;

    MatedStrandItem that = ( MatedStrandItem ) o;

    boolean cableNameMatch = cableName.equals( that.cableName );
    // Each of this item's member numbers only needs to appear among the other item's two, so
    // source 3 and target 7 matches source 7 and target 3.
    boolean sourceMatch = ( sourceCableMemNumber == that.sourceCableMemNumber || sourceCableMemNumber == that.targetCableMemNumber );
    boolean targetMatch = ( targetCableMemNumber == that.sourceCableMemNumber || targetCableMemNumber == that.targetCableMemNumber );

    boolean equals = cableNameMatch && sourceMatch && targetMatch;
    return equals;
  }

  /**
   * Mixes the fields that equals compares: the cable name with multiplier 29, then the sum of the
   * two member numbers, so swapped numbers hash alike. Instance ids are left out, as in equals.
   * cableName must be non-null, or this throws NullPointerException.
   */
  public int hashCode( ) {
    int result;
    result = cableName.hashCode( );
    result = 29 * result + sourceCableMemNumber + targetCableMemNumber;
    return result;
  }

}
