/* Stand-in for the inventory server's API: generated JDBC helper of table IP_SUB_RANGE_INST (members the module uses). */
package com.pellero.ipexng.helper.jdbc.generated;

import java.sql.Connection;
import java.sql.SQLException;

import com.pellero.middle.helper.jdbc.generated.BeanRowMapper;

public class IpSubRangeInstJDBC {

    private static final String TABLE = "IP_SUB_RANGE_INST";

    /** The number of rows matching the SQL condition. */
    public static int countWhere(Connection connection, String where) throws SQLException {
        return BeanRowMapper.countWhere(connection, TABLE, where);
    }
}
