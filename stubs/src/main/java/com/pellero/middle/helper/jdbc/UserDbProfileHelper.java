/* Stand-in for the inventory server's API: JDBC helper for the users' per-database profiles (members the module uses). */
package com.pellero.middle.helper.jdbc;

import java.sql.SQLException;

import com.pellero.middle.helper.jdbc.generated.BeanRowMapper;
import com.pellero.middle.transport.generated.UserDbProfile;

public class UserDbProfileHelper extends HelperJDBC {

    public UserDbProfileHelper(ConnectionJDBC connectionJDBC) {
        super(connectionJDBC);
    }

    /** The USER_DB_PROFILE rows matching the SQL condition. */
    public UserDbProfile[] FindWhere(String where) throws SQLException {
        return BeanRowMapper.findWhere(connection(), UserDbProfile.class, "USER_DB_PROFILE", where);
    }
}
