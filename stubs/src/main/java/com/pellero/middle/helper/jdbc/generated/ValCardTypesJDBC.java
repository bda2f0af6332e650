/* Stand-in for the inventory server's API: generated JDBC helper of the table of the ValCardTypes bean (members the module uses). */
package com.pellero.middle.helper.jdbc.generated;

import java.sql.SQLException;

import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.transport.generated.ValCardTypes;

public class ValCardTypesJDBC {

    /** null: the table named by the bean. */
    private static final String TABLE = null;
    /** null: the primary key columns named by the bean. */
    private static final String[] KEY = null;

    private final ConnectionJDBC connection;

    public ValCardTypesJDBC(ConnectionJDBC connection) {
        this.connection = connection;
    }

    /** The row with the given key, or null. */
    public ValCardTypes FindByPrimaryKey(String key) throws SQLException {
        return BeanRowMapper.findByKey(connection.getConnection(), ValCardTypes.class, TABLE, KEY, key);
    }

    /** The rows matching the SQL condition. */
    public ValCardTypes[] FindWhere(String where) throws SQLException {
        return BeanRowMapper.findWhere(connection.getConnection(), ValCardTypes.class, TABLE, where);
    }
}
