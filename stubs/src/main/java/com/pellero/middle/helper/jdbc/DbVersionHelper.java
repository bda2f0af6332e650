/* Stand-in for the inventory server's API: JDBC helper for the database revision rows (members the module uses). */
package com.pellero.middle.helper.jdbc;

import java.sql.SQLException;

import com.pellero.middle.helper.jdbc.generated.BeanRowMapper;
import com.pellero.middle.transport.generated.DbRevInfo;

public class DbVersionHelper extends HelperJDBC {

    public DbVersionHelper(ConnectionJDBC connectionJDBC) {
        super(connectionJDBC);
    }

    /** The DBREV_INFO rows matching the SQL condition. */
    public DbRevInfo[] FindWhere(String where) throws SQLException {
        return BeanRowMapper.findWhere(connection(), DbRevInfo.class, "DBREV_INFO", where);
    }
}
