/* Stand-in for the inventory server's API: generated JDBC helper of table XING_PROFILE_FORM_LIST (members the module uses). */
package com.pellero.middle.helper.jdbc.generated;

import java.sql.SQLException;

import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.transport.generated.XingProfileFormList;

public class XingProfileFormListJDBC {

    private static final String TABLE = "XING_PROFILE_FORM_LIST";

    private final ConnectionJDBC connection;

    public XingProfileFormListJDBC(ConnectionJDBC connection) {
        this.connection = connection;
    }

    /** The rows matching the SQL condition. */
    public XingProfileFormList[] FindWhere(String where) throws SQLException {
        return BeanRowMapper.findWhere(connection.getConnection(), XingProfileFormList.class, TABLE, where);
    }
}
