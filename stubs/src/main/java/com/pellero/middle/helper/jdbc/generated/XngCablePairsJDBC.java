/* Stand-in for the inventory server's API: generated JDBC helper of table XNG_CABLE_PAIRS (members the module uses). */
package com.pellero.middle.helper.jdbc.generated;

import java.sql.SQLException;

import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.transport.CablePairItem;

public class XngCablePairsJDBC {

    private static final String TABLE = "XNG_CABLE_PAIRS";
    private static final String[] KEY = {"CABLE_PAIR_INST_ID"};

    private final ConnectionJDBC connection;

    public XngCablePairsJDBC(ConnectionJDBC connection) {
        this.connection = connection;
    }

    /** The row with the given id, or null. */
    public CablePairItem FindByPrimaryKey(int id) throws SQLException {
        return BeanRowMapper.findByKey(connection.getConnection(), CablePairItem.class, TABLE, KEY, id);
    }
}
