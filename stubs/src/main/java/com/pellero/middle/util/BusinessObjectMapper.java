/* Stand-in for the inventory server's API: maps between the server's object type ids and its type codes/names. */
package com.pellero.middle.util;

import com.pellero.middle.transport.TransportObject;

public final class BusinessObjectMapper {

    private BusinessObjectMapper() {
    }

    public static String mapObjToXperType(int objectTypeId) {
        throw new UnsupportedOperationException("not yet served by the stand-in");
    }

    public static int mapXperToObjType(String typeCode) {
        throw new UnsupportedOperationException("not yet served by the stand-in");
    }

    /** The object's own type id (-1 for a bean without a fixed type, such as a validation table row). */
    public static int mapObjToTypeDistinguishSubTypes(TransportObject object) {
        return object.getObjectType();
    }
}
