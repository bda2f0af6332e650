/* Stand-in for the inventory server's API: generated JDBC helper of the table of the ValDirectionType bean (members the module uses). */
package com.pellero.middle.helper.jdbc.generated;

import java.sql.Connection;
import java.sql.SQLException;

import com.pellero.middle.transport.generated.ValDirectionType;

public class ValDirectionTypeJDBC {

    /** null: the table named by the bean. */
    private static final String TABLE = null;
    /** null: the primary key columns named by the bean. */
    private static final String[] KEY = null;

    /** The row with the given key, or null. */
    public static ValDirectionType findByPrimaryKey(Connection connection, String key) throws SQLException {
        return BeanRowMapper.findByKey(connection, ValDirectionType.class, TABLE, KEY, key);
    }
}
