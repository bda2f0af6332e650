/* Stand-in for the inventory server's API: generated JDBC helper of the table of the ValCustomerStatus bean (members the module uses). */
package com.pellero.middle.helper.jdbc.generated;

import java.sql.Connection;
import java.sql.SQLException;

import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.transport.generated.ValCustomerStatus;

public class ValCustomerStatusJDBC {

    /** null: the table named by the bean. */
    private static final String TABLE = null;
    /** null: the primary key columns named by the bean. */
    private static final String[] KEY = null;

    private final ConnectionJDBC connection;

    public ValCustomerStatusJDBC(ConnectionJDBC connection) {
        this.connection = connection;
    }

    /** The row with the given key, or null. */
    public static ValCustomerStatus findByPrimaryKey(Connection connection, String key) throws SQLException {
        return BeanRowMapper.findByKey(connection, ValCustomerStatus.class, TABLE, KEY, key);
    }

    /** The row with the given key, or null. */
    public ValCustomerStatus FindByPrimaryKey(String key) throws SQLException {
        return BeanRowMapper.findByKey(connection.getConnection(), ValCustomerStatus.class, TABLE, KEY, key);
    }
}
