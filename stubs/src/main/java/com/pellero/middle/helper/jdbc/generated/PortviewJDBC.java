/* Stand-in for the inventory server's API: generated JDBC helper of table PORTVIEW (members the module uses). */
package com.pellero.middle.helper.jdbc.generated;

import java.sql.SQLException;

import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.transport.PortItem;

public class PortviewJDBC {

    private static final String TABLE = "PORTVIEW";

    private final ConnectionJDBC connection;

    public PortviewJDBC(ConnectionJDBC connection) {
        this.connection = connection;
    }

    /** The rows matching the SQL condition. */
    public PortItem[] FindWhere(String where) throws SQLException {
        return BeanRowMapper.findWhere(connection.getConnection(), PortItem.class, TABLE, where);
    }
}
