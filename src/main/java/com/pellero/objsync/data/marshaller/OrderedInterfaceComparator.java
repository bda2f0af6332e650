/*
 * Sorts OrderedInterface objects by descending getOrder value.
 */
package com.pellero.objsync.data.marshaller;

import com.pellero.middle.transport.OrderedInterface;

import java.util.Comparator;

public class OrderedInterfaceComparator
  implements Comparator<Object>
{
  public int compare(Object o1, Object o2)
  {
    OrderedInterface oi1 = (OrderedInterface)o1;
    OrderedInterface oi2 = (OrderedInterface)o2;
    // Subtracts the first order from the second, so order 5 sorts before order 2 (2 - 5 = -3); an
    // argument that is not an OrderedInterface throws ClassCastException.
    return oi2.getOrder() - oi1.getOrder();
  }
}
