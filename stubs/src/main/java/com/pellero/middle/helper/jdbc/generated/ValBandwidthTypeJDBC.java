/* Stand-in for the inventory server's API: generated JDBC helper of table VAL_BANDWIDTH_TYPE (members the module uses). */
package com.pellero.middle.helper.jdbc.generated;

import java.sql.Connection;
import java.sql.SQLException;

import com.pellero.middle.transport.generated.ValBandwidthType;

public class ValBandwidthTypeJDBC {

    private static final String TABLE = "VAL_BANDWIDTH_TYPE";
    private static final String[] KEY = {"BANDWIDTH_TYPE_INST_ID"};

    /** The row with the given id, or null. */
    public static ValBandwidthType findByPrimaryKey(Connection connection, int id) throws SQLException {
        return BeanRowMapper.findByKey(connection, ValBandwidthType.class, TABLE, KEY, id);
    }
}
