/*
 * Single-method interface through which an object exposes a group id string.
 */
package com.pellero.objsync.data.transport;

public interface OrderedGroupElement {

  String getGroupId( );

}
