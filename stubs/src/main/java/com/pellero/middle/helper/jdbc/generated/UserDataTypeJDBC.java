/* Stand-in for the inventory server's API: generated JDBC helper of table USER_DATA_TYPE (members the module uses). */
package com.pellero.middle.helper.jdbc.generated;

import java.sql.Connection;
import java.sql.SQLException;

import com.pellero.middle.transport.generated.UserDataType;

public class UserDataTypeJDBC {

    private static final String TABLE = "USER_DATA_TYPE";
    private static final String[] KEY = {"DATA_TYPE_INST_ID"};

    /** The row with the given id, or null. */
    public static UserDataType findByPrimaryKey(Connection connection, int id) throws SQLException {
        return BeanRowMapper.findByKey(connection, UserDataType.class, TABLE, KEY, id);
    }
}
