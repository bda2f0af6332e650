/* Stand-in for the inventory server's API: generated JDBC helper of the table of the EquipVendors bean (members the module uses). */
package com.pellero.middle.helper.jdbc.generated;

import java.sql.Connection;
import java.sql.SQLException;

import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.transport.generated.EquipVendors;

public class EquipVendorsJDBC {

    /** null: the table named by the bean. */
    private static final String TABLE = null;
    /** null: the primary key columns named by the bean. */
    private static final String[] KEY = null;

    private final ConnectionJDBC connection;

    public EquipVendorsJDBC(ConnectionJDBC connection) {
        this.connection = connection;
    }

    /** The row with the given key, or null. */
    public static EquipVendors findByPrimaryKey(Connection connection, String key) throws SQLException {
        return BeanRowMapper.findByKey(connection, EquipVendors.class, TABLE, KEY, key);
    }

    /** The row with the given key, or null. */
    public EquipVendors FindByPrimaryKey(String key) throws SQLException {
        return BeanRowMapper.findByKey(connection.getConnection(), EquipVendors.class, TABLE, KEY, key);
    }
}
