/*
 * Collects MatedStrandItem objects, skipping any already present by equals, and hands them out as
 * an array.
 */
package com.pellero.objsync.data.transport;

import com.pellero.middle.transport.XngObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Wrapper that contains a list of MatedStrandItem objects.
 */
public class MatedStrandSet implements XngObject {

  private static final long serialVersionUID = 20090401L;

  private List<MatedStrandItem> matings = new ArrayList<MatedStrandItem>( 10 );

  public MatedStrandSet( ) {
    super( );
  }

  /**
   * contains scans the list with MatedStrandItem.equals, so a mating with the same cable and
   * reversed member numbers is dropped; each add costs time in proportion to the current size.
   */
  public void addMating( MatedStrandItem mating ) {
    if ( !matings.contains( mating ) ) {
      matings.add( mating );
    }
  }

  public MatedStrandItem[] getMatings( ) {
    return matings.toArray( new MatedStrandItem[ 0 ] );
  }

  public int size( ) {
    return matings.size( );
  }

}
