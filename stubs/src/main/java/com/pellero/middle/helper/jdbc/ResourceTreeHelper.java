/* Stand-in for the inventory server's API: JDBC helper for resource tree nodes (members the module uses). */
package com.pellero.middle.helper.jdbc;

import java.sql.SQLException;

import com.pellero.annotations.GetterMarker;
import com.pellero.middle.helper.jdbc.generated.BeanRowMapper;
import com.pellero.middle.transport.ResourceTreeItem;

public class ResourceTreeHelper extends HelperJDBC {

    public ResourceTreeHelper() {
    }

    public ResourceTreeHelper(ConnectionJDBC connectionJDBC) {
        super(connectionJDBC);
    }

    /** The RESOURCE_TREE_INST row with the given id, or null. */
    @GetterMarker
    public ResourceTreeItem getItem(int resourceTreeInstId) throws SQLException {
        return BeanRowMapper.findByKey(connection(), ResourceTreeItem.class, "RESOURCE_TREE_INST",
                                       new String[] {"RESOURCE_TREE_INST_ID"}, resourceTreeInstId);
    }
}
