/* Stand-in for the inventory server's API: JDBC helper for the registry of object types (members the module uses). */
package com.pellero.middle.helper.jdbc;

import java.sql.Connection;
import java.sql.SQLException;

import com.pellero.middle.transport.ObjectRegistration;
import com.pellero.middle.transport.generated.ObjectRegistry;

public class ObjectRegistryHelper {

    /** The registry row of an object type. */
    public static ObjectRegistry findByPrimaryKey(Connection connection, long objectTypeId) throws SQLException {
        throw new UnsupportedOperationException("not yet served by the stand-in");
    }

    /** The registration of an object type, or null when the type is not registered. */
    public static ObjectRegistration getRegisteredObject(ConnectionJDBC connection, int objectTypeId) {
        throw new UnsupportedOperationException("not yet served by the stand-in");
    }
}
