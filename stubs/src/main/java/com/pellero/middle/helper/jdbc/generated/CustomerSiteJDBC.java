/* Stand-in for the inventory server's API: generated JDBC helper of table CUSTOMER_SITE (members the module uses). */
package com.pellero.middle.helper.jdbc.generated;

import java.sql.SQLException;

import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.transport.generated.CustomerSite;

public class CustomerSiteJDBC {

    private static final String TABLE = "CUSTOMER_SITE";

    private final ConnectionJDBC connection;

    public CustomerSiteJDBC(ConnectionJDBC connection) {
        this.connection = connection;
    }

    /** The rows matching the SQL condition. */
    public CustomerSite[] FindWhere(String where) throws SQLException {
        return BeanRowMapper.findWhere(connection.getConnection(), CustomerSite.class, TABLE, where);
    }
}
