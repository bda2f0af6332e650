/* Stand-in for the inventory server's API: generated JDBC helper of table RM_ALLOCATED_NUMBERS_VIEW (members the module uses). */
package com.pellero.middle.rm.helper.jdbc.generated;

import java.sql.Connection;
import java.sql.SQLException;

import com.pellero.middle.helper.jdbc.generated.BeanRowMapper;
import com.pellero.middle.rm.transport.RmAllocatedNumberItem;

public class RmAllocatedNumbersViewJDBC {

    private static final String TABLE = "RM_ALLOCATED_NUMBERS_VIEW";
    private static final String[] KEY = {"ALLOCATED_NUMBER_INST_ID"};

    /** The row with the given id, or null. */
    public static RmAllocatedNumberItem findByPrimaryKey(Connection connection, long id) throws SQLException {
        return BeanRowMapper.findByKey(connection, RmAllocatedNumberItem.class, TABLE, KEY, id);
    }
}
