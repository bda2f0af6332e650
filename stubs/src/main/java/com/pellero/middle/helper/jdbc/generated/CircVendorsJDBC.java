/* Stand-in for the inventory server's API: generated JDBC helper of the table of the CircVendors bean (members the module uses). */
package com.pellero.middle.helper.jdbc.generated;

import java.sql.Connection;
import java.sql.SQLException;

import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.transport.generated.CircVendors;

public class CircVendorsJDBC {

    /** null: the table named by the bean. */
    private static final String TABLE = null;
    /** null: the primary key columns named by the bean. */
    private static final String[] KEY = null;

    private final ConnectionJDBC connection;

    public CircVendorsJDBC(ConnectionJDBC connection) {
        this.connection = connection;
    }

    /** The row with the given key, or null. */
    public static CircVendors findByPrimaryKey(Connection connection, String key) throws SQLException {
        return BeanRowMapper.findByKey(connection, CircVendors.class, TABLE, KEY, key);
    }

    /** The row with the given key, or null. */
    public CircVendors FindByPrimaryKey(String key) throws SQLException {
        return BeanRowMapper.findByKey(connection.getConnection(), CircVendors.class, TABLE, KEY, key);
    }
}
