/* Stand-in for the inventory server's API: generated JDBC helper of table PROFILE_INST (members the module uses). */
package com.pellero.middle.helper.jdbc.generated;

import java.sql.Connection;
import java.sql.SQLException;

import com.pellero.middle.transport.generated.ProfileInst;

public class ProfileInstJDBC {

    private static final String TABLE = "PROFILE_INST";
    private static final String[] KEY = {"PROFILE_INST_ID"};

    /** The row with the given id, or null. */
    public static ProfileInst findByPrimaryKey(Connection connection, int id) throws SQLException {
        return BeanRowMapper.findByKey(connection, ProfileInst.class, TABLE, KEY, id);
    }
}
