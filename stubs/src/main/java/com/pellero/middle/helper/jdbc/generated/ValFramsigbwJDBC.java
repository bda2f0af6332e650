/* Stand-in for the inventory server's API: generated JDBC helper of table VAL_FRAMSIGBW (members the module uses). */
package com.pellero.middle.helper.jdbc.generated;

import java.sql.SQLException;

import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.transport.generated.ValFramsigbw;

public class ValFramsigbwJDBC {

    private static final String TABLE = "VAL_FRAMSIGBW";

    private final ConnectionJDBC connection;

    public ValFramsigbwJDBC(ConnectionJDBC connection) {
        this.connection = connection;
    }

    /** The rows matching the SQL condition. */
    public ValFramsigbw[] FindWhere(String where) throws SQLException {
        return BeanRowMapper.findWhere(connection.getConnection(), ValFramsigbw.class, TABLE, where);
    }
}
