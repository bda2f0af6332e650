/* Stand-in for the inventory server's API: generated JDBC helper of table RM_NUMBER_RANGES (members the module uses). */
package com.pellero.middle.rm.helper.jdbc.generated;

import java.sql.Connection;
import java.sql.SQLException;

import com.pellero.middle.helper.jdbc.generated.BeanRowMapper;

public class RmNumberRangesJDBC {

    private static final String TABLE = "RM_NUMBER_RANGES";

    /** The number of rows matching the SQL condition. */
    public static int countWhere(Connection connection, String where) throws SQLException {
        return BeanRowMapper.countWhere(connection, TABLE, where);
    }
}
