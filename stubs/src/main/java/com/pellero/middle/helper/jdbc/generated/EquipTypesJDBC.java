/* Stand-in for the inventory server's API: generated JDBC helper of the table of the EquipTypes bean (members the module uses). */
package com.pellero.middle.helper.jdbc.generated;

import java.sql.Connection;
import java.sql.SQLException;

import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.transport.generated.EquipTypes;

public class EquipTypesJDBC {

    /** null: the table named by the bean. */
    private static final String TABLE = null;
    /** null: the primary key columns named by the bean. */
    private static final String[] KEY = null;

    private final ConnectionJDBC connection;

    public EquipTypesJDBC(ConnectionJDBC connection) {
        this.connection = connection;
    }

    /** The row with the given key, or null. */
    public static EquipTypes findByPrimaryKey(Connection connection, String key) throws SQLException {
        return BeanRowMapper.findByKey(connection, EquipTypes.class, TABLE, KEY, key);
    }

    /** The row with the given key, or null. */
    public EquipTypes FindByPrimaryKey(String key) throws SQLException {
        return BeanRowMapper.findByKey(connection.getConnection(), EquipTypes.class, TABLE, KEY, key);
    }

    /** The rows matching the SQL condition. */
    public EquipTypes[] FindWhere(String where) throws SQLException {
        return BeanRowMapper.findWhere(connection.getConnection(), EquipTypes.class, TABLE, where);
    }
}
