/*
 * Groups a parent port item with the list of its child ports in insertion order, and exposes some
 * of the parent's identity fields by delegating to it. The parent must be set before any
 * delegating getter is called, or that getter throws NullPointerException.
 */
package com.pellero.objsync.data.transport;

import com.pellero.middle.transport.PortItem;
import com.pellero.middle.transport.XngObject;

import java.util.ArrayList;
import java.util.List;

public class ParentPortMapping implements XngObject {

  private static final long serialVersionUID = 20090401L;

  private PortItem parentPortItem;

  private List<PortItem> childPorts = new ArrayList<PortItem>( 10 );

  public ParentPortMapping( ) {
    super( );
  }

  public PortItem getParentPortItem( ) {
    return parentPortItem;
  }

  public void setParentPortItem( PortItem parentPortItem ) {
    this.parentPortItem = parentPortItem;
  }

  public void addChildPort( PortItem child ) {
    childPorts.add( child );
  }

  /**
   * Returns the internal list itself, so changes made through it show up in this mapping.
   */
  public List<PortItem> getChildPorts( ) {
    return childPorts;
  }

  /**
   * Pass-through to the parent port; the uppercase names match PortItem's getters.
   */
  public String getCARD_NAME( ) {
    return parentPortItem.getCARD_NAME( );
  }

  public String getPORT_HUM_ID( ) {
    return parentPortItem.getPORT_HUM_ID( );
  }

  public String getPARENT_CARD_NAME( ) {
    return parentPortItem.getPARENT_CARD_NAME( );
  }

  public String getSHELF_HUM_ID( ) {
    return parentPortItem.getSHELF_HUM_ID( );
  }

  public String getSITE_HUM_ID( ) {
    return parentPortItem.getSITE_HUM_ID( );
  }

  public String getGRAND_PARENT_CARD_NAME( ) {
    return parentPortItem.getGRAND_PARENT_CARD_NAME( );
  }
}
