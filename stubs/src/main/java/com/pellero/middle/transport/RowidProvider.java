/* Stand-in for the inventory server's API: marker of a bean identified by its database row id. */
package com.pellero.middle.transport;

public interface RowidProvider {
}
