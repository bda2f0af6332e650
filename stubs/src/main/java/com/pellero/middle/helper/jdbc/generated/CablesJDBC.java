/* Stand-in for the inventory server's API: generated JDBC helper of table CABLES (members the module uses). */
package com.pellero.middle.helper.jdbc.generated;

import java.sql.SQLException;

import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.transport.CableInstItem;

public class CablesJDBC {

    private static final String TABLE = "CABLES";
    private static final String[] KEY = {"CABLE_INST_ID"};

    private final ConnectionJDBC connection;

    public CablesJDBC(ConnectionJDBC connection) {
        this.connection = connection;
    }

    /** The row with the given id, or null. */
    public CableInstItem FindByPrimaryKey(int id) throws SQLException {
        return BeanRowMapper.findByKey(connection.getConnection(), CableInstItem.class, TABLE, KEY, id);
    }
}
