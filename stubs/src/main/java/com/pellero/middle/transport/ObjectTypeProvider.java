/* Stand-in for the inventory server's API: an object that names its object type id. */
package com.pellero.middle.transport;

public interface ObjectTypeProvider {

    int getObjectType();
}
