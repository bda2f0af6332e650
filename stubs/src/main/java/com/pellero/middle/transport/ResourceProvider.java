/* Stand-in for the inventory server's API: marker of an object that can hold resources. */
package com.pellero.middle.transport;

public interface ResourceProvider {
}
