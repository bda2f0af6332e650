/*
 * Holds, for one cable name and pair type fixed at construction, a list of PairAssociationWrapper
 * entries in insertion order, plus a settable cable instance id.
 */
package com.pellero.objsync.data.transport;

import com.pellero.middle.transport.XngObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Wrapper that contains info about pair assignments.
 */
public class PairAssociationSet implements XngObject {

  private static final long serialVersionUID = 20090401L;

  private List<PairAssociationWrapper> wrappers = new ArrayList<PairAssociationWrapper>( 10 );
  private int cableInstId;
  private final String cableName;
  private final String pairType;

  /**
   * Private no-argument constructor; both final names must be assigned in every constructor, so it
   * sets them to null.
   */
  private PairAssociationSet( ) {
    cableName = null;
    pairType = null;
  }

  public PairAssociationSet( String cableName, String pairType ) {
    super( );
    this.pairType = pairType;
    this.cableName = cableName;
  }

  /**
   * Unlike MatedStrandSet.addMating, no duplicate check is made, so the same wrapper can be added
   * twice.
   */
  public void addPairAssociation( PairAssociationWrapper wrapper ) {
    wrappers.add( wrapper );
  }

  /**
   * Returns a new array in insertion order; changing the array leaves the set's list unchanged.
   */
  public PairAssociationWrapper[] getPairAssociations( ) {
    return wrappers.toArray( new PairAssociationWrapper[ 0 ] );
  }

  public int getCableInstId( ) {
    return cableInstId;
  }

  public void setCableInstId( int cableInstId ) {
    this.cableInstId = cableInstId;
  }

  /**
   * Get cable name
   *
   * @return cable name
   */
  public String getCableName( ) {
    return cableName;
  }

  public String getPairType( ) {
    return pairType;
  }

  public int size( ) {
    return wrappers.size( );
  }
}
