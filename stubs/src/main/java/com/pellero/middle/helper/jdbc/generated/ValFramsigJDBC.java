/* Stand-in for the inventory server's API: generated JDBC helper of the table of the ValFramsig bean (members the module uses). */
package com.pellero.middle.helper.jdbc.generated;

import java.sql.SQLException;

import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.transport.generated.ValFramsig;

public class ValFramsigJDBC {

    /** null: the table named by the bean. */
    private static final String TABLE = null;
    private static final String[] KEY = {"FRAM_SIG", "FRAMING"};

    private final ConnectionJDBC connection;

    public ValFramsigJDBC(ConnectionJDBC connection) {
        this.connection = connection;
    }

    /** The row with the given key, or null. */
    public ValFramsig FindByPrimaryKey(String framSig, String framing) throws SQLException {
        return BeanRowMapper.findByKey(connection.getConnection(), ValFramsig.class, TABLE, KEY, framSig, framing);
    }
}
