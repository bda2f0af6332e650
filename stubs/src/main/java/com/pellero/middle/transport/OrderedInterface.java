/* Stand-in for the inventory server's API: an object with a position in an ordered sequence. */
package com.pellero.middle.transport;

public interface OrderedInterface {

    int getOrder();
}
