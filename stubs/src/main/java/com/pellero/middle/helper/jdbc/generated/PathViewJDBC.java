/* Stand-in for the inventory server's API: generated JDBC helper of table PATH_VIEW (members the module uses). */
package com.pellero.middle.helper.jdbc.generated;

import java.sql.Connection;
import java.sql.SQLException;

import com.pellero.middle.transport.CircPathItem;

public class PathViewJDBC {

    private static final String TABLE = "PATH_VIEW";
    private static final String[] KEY = {"CIRC_PATH_INST_ID"};

    /** The row with the given id, or null. */
    public static CircPathItem findByPrimaryKey(Connection connection, int id) throws SQLException {
        return BeanRowMapper.findByKey(connection, CircPathItem.class, TABLE, KEY, id);
    }
}
