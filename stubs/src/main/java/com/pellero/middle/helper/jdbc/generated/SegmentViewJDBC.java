/* Stand-in for the inventory server's API: generated JDBC helper of table SEGMENT_VIEW (members the module uses). */
package com.pellero.middle.helper.jdbc.generated;

import java.sql.SQLException;

import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.transport.SegmentItem;

public class SegmentViewJDBC {

    private static final String TABLE = "SEGMENT_VIEW";

    private final ConnectionJDBC connection;

    public SegmentViewJDBC(ConnectionJDBC connection) {
        this.connection = connection;
    }

    /** The rows matching the SQL condition. */
    public SegmentItem[] FindWhere(String where) throws SQLException {
        return BeanRowMapper.findWhere(connection.getConnection(), SegmentItem.class, TABLE, where);
    }
}
