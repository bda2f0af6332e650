/* Stand-in for the inventory server's API: JDBC helper for user profiles (members the module uses). */
package com.pellero.middle.helper.jdbc;

import java.sql.SQLException;

import com.pellero.middle.helper.jdbc.generated.BeanRowMapper;
import com.pellero.middle.transport.generated.ProfileInst;

public class ProfileInstHelper extends HelperJDBC {

    public ProfileInstHelper(ConnectionJDBC connectionJDBC) {
        super(connectionJDBC);
    }

    /** The PROFILE_INST rows matching the SQL condition. */
    public ProfileInst[] FindWhere(String where) throws SQLException {
        return BeanRowMapper.findWhere(connection(), ProfileInst.class, "PROFILE_INST", where);
    }
}
