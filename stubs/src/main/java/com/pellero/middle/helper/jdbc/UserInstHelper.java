/* Stand-in for the inventory server's API: JDBC helper for users (members the module uses). */
package com.pellero.middle.helper.jdbc;

import java.sql.SQLException;

import com.pellero.middle.helper.jdbc.generated.BeanRowMapper;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.generated.UserInst;

public class UserInstHelper extends HelperJDBC {

    private static final String TABLE = "USER_INST";

    public UserInstHelper(ConnectionJDBC connectionJDBC) {
        super(connectionJDBC);
    }

    /** The USER_INST row with the given id, or null. */
    public UserInst FindByPrimaryKey(int userInstId) throws SQLException {
        return BeanRowMapper.findByKey(connection(), UserInst.class, TABLE, new String[] {"USER_INST_ID"}, userInstId);
    }

    /**
     * The USER_INST rows matching the SQL condition, each read into a new object of the template's
     * class (the array is of that class too).
     */
    public Object[] findWhere(ClientSession session, String where, Object template) throws SQLException {
        return BeanRowMapper.findWhere(connection(), template.getClass(), TABLE, where);
    }
}
