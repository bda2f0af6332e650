/* Stand-in for the inventory server's API: generated JDBC helper of the table of the CircBw bean (members the module uses). */
package com.pellero.middle.helper.jdbc.generated;

import java.sql.Connection;
import java.sql.SQLException;

import com.pellero.middle.transport.generated.CircBw;

public class CircBwJDBC {

    /** null: the table named by the bean. */
    private static final String TABLE = null;
    private static final String[] KEY = {"BW_NAME"};

    /** The row with the given key, or null. */
    public static CircBw findByPrimaryKey(Connection connection, String key) throws SQLException {
        return BeanRowMapper.findByKey(connection, CircBw.class, TABLE, KEY, key);
    }
}
