/* Stand-in for the inventory server's API: an object that carries user-defined attribute values. */
package com.pellero.middle.transport;

public interface UdaProvider {

    ListItem[] getUdas();
}
