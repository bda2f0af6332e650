/*
 * Template-level counterpart of ParentPortMapping: a parent PortTemplateItem, its child template
 * ports in insertion order, and two pass-through getters. Those getters need the parent set first.
 */
package com.pellero.objsync.data.transport;

import com.pellero.middle.transport.PortTemplateItem;
import com.pellero.middle.transport.XngObject;

import java.util.ArrayList;
import java.util.List;

public class ParentPortTemplateMapping implements XngObject {

  private static final long serialVersionUID = 20090401L;

  private PortTemplateItem parentPortItem;

  private List<PortTemplateItem> childPorts = new ArrayList<PortTemplateItem>( 10 );

  public ParentPortTemplateMapping( ) {
    super( );
  }

  public PortTemplateItem getParentPortItem( ) {
    return parentPortItem;
  }

  public void setParentPortItem( PortTemplateItem parentPortItem ) {
    this.parentPortItem = parentPortItem;
  }

  public void addChildPort( PortTemplateItem child ) {
    childPorts.add( child );
  }

  /**
   * Hands out the internal list itself; adding to it changes this mapping.
   */
  public List<PortTemplateItem> getChildPorts( ) {
    return childPorts;
  }

  public String getCARD_NAME( ) {
    return parentPortItem.getCARD_NAME( );
  }

  public String getPORT_HUM_ID( ) {
    return parentPortItem.getPORT_HUM_ID( );
  }

}
