/* Stand-in for the inventory server's API: generated JDBC helper of the table of the RmNumberRelationship bean (members the module uses). */
package com.pellero.middle.rm.helper.jdbc.generated;

import java.sql.Connection;
import java.sql.SQLException;

import com.pellero.middle.helper.jdbc.generated.BeanRowMapper;
import com.pellero.middle.rm.transport.generated.RmNumberRelationship;

public class RmNumberRelationshipJDBC {

    /** null: the table named by the bean. */
    private static final String TABLE = null;
    /** null: the primary key columns named by the bean. */
    private static final String[] KEY = null;

    /** The row with the given key, or null. */
    public static RmNumberRelationship findByPrimaryKey(Connection connection, String key) throws SQLException {
        return BeanRowMapper.findByKey(connection, RmNumberRelationship.class, TABLE, KEY, key);
    }
}
