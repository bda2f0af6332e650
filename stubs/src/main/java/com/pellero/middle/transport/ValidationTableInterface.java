/* Stand-in for the inventory server's API: marker of a validation table bean. */
package com.pellero.middle.transport;

public interface ValidationTableInterface {
}
