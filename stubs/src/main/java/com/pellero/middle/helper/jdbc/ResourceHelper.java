/* Stand-in for the inventory server's API: JDBC helper for resources (advanced modeling objects) (members the module uses). */
package com.pellero.middle.helper.jdbc;

import java.sql.Connection;
import java.sql.SQLException;

import com.pellero.middle.helper.jdbc.generated.BeanRowMapper;
import com.pellero.middle.transport.ResourceItem;

public class ResourceHelper extends HelperJDBC {

    public ResourceHelper() {
    }

    /** The RESOURCE_INST row with the given id, or null. */
    public static ResourceItem findByPrimaryKey(Connection connection, long resourceInstId) throws SQLException {
        return BeanRowMapper.findByKey(connection, ResourceItem.class, "RESOURCE_INST",
                                       new String[] {"RESOURCE_INST_ID"}, resourceInstId);
    }

    /** The resource with its associations and capacity settings. */
    public ResourceItem getItem(int resourceInstId) throws SQLException {
        throw new UnsupportedOperationException("not yet served by the stand-in");
    }
}
