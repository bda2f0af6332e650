/* Stand-in for the inventory server's API: generated JDBC helper of table RM_NUMBER_RANGE_TEMPLATES (members the module uses). */
package com.pellero.middle.rm.helper.jdbc.generated;

import java.sql.Connection;
import java.sql.SQLException;

import com.pellero.middle.helper.jdbc.generated.BeanRowMapper;
import com.pellero.middle.rm.transport.RmNumberRangeTemplateItem;

public class RmNumberRangeTemplatesJDBC {

    private static final String TABLE = "RM_NUMBER_RANGE_TEMPLATES";
    private static final String[] KEY = {"NUMBER_RANGE_TPLT_INST_ID"};

    /** The row with the given id, or null. */
    public static RmNumberRangeTemplateItem findByPrimaryKey(Connection connection, int id) throws SQLException {
        return BeanRowMapper.findByKey(connection, RmNumberRangeTemplateItem.class, TABLE, KEY, id);
    }
}
