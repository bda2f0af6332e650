/* Stand-in for the inventory server's API: generated JDBC helper of table LOCAL_SETTINGS (members the module uses). */
package com.pellero.middle.helper.jdbc.generated;

import java.sql.SQLException;

import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.transport.generated.LocalSettings;

public class LocalSettingsJDBC {

    private static final String TABLE = "LOCAL_SETTINGS";

    private final ConnectionJDBC connection;

    public LocalSettingsJDBC(ConnectionJDBC connection) {
        this.connection = connection;
    }

    /** The rows matching the SQL condition. */
    public LocalSettings[] FindWhere(String where) throws SQLException {
        return BeanRowMapper.findWhere(connection.getConnection(), LocalSettings.class, TABLE, where);
    }
}
