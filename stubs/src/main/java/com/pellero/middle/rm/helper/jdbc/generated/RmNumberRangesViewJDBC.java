/* Stand-in for the inventory server's API: generated JDBC helper of table RM_NUMBER_RANGES_VIEW (members the module uses). */
package com.pellero.middle.rm.helper.jdbc.generated;

import java.sql.Connection;
import java.sql.SQLException;

import com.pellero.middle.helper.jdbc.generated.BeanRowMapper;
import com.pellero.middle.rm.transport.RmNumberRangeItem;

public class RmNumberRangesViewJDBC {

    private static final String TABLE = "RM_NUMBER_RANGES_VIEW";
    private static final String[] KEY = {"NUMBER_RANGE_INST_ID"};

    /** The row with the given id, or null. */
    public static RmNumberRangeItem findByPrimaryKey(Connection connection, long id) throws SQLException {
        return BeanRowMapper.findByKey(connection, RmNumberRangeItem.class, TABLE, KEY, id);
    }
}
