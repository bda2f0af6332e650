/* Stand-in for the inventory server's API: JDBC helper for IP sub ranges (members the module uses). */
package com.pellero.ipexng.helper.jdbc;

import java.sql.SQLException;

import com.pellero.ipexng.transport.SubRangeItem;
import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.helper.jdbc.generated.BeanRowMapper;

public class SubRangeHelper {

    private final ConnectionJDBC connection;

    public SubRangeHelper(ConnectionJDBC connection) {
        this.connection = connection;
    }

    /** The IP_SUB_RANGE_VIEW row with the given id, or null. */
    public SubRangeItem getItem(int subRangeInstId) throws SQLException {
        return BeanRowMapper.findByKey(connection.getConnection(), SubRangeItem.class, "IP_SUB_RANGE_VIEW",
                                       new String[] {"SUB_RANGE_INST_ID"}, subRangeInstId);
    }
}
