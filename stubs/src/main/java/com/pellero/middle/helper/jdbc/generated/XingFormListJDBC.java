/* Stand-in for the inventory server's API: generated JDBC helper of table XING_FORM_LIST (members the module uses). */
package com.pellero.middle.helper.jdbc.generated;

import java.sql.SQLException;

import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.transport.generated.XingFormList;

public class XingFormListJDBC {

    private static final String TABLE = "XING_FORM_LIST";

    private final ConnectionJDBC connection;

    public XingFormListJDBC(ConnectionJDBC connection) {
        this.connection = connection;
    }

    /** The rows matching the SQL condition. */
    public XingFormList[] FindWhere(String where) throws SQLException {
        return BeanRowMapper.findWhere(connection.getConnection(), XingFormList.class, TABLE, where);
    }
}
