/* Stand-in for the inventory server's API: JDBC helper for resource definitions (members the module uses). */
package com.pellero.middle.helper.jdbc;

import java.sql.Connection;
import java.sql.SQLException;

import com.pellero.middle.helper.jdbc.generated.BeanRowMapper;
import com.pellero.middle.transport.ResourceDefinitionItem;

public class ResourceDefinitionHelper extends HelperJDBC {

    public ResourceDefinitionHelper(ConnectionJDBC connectionJDBC) {
        super(connectionJDBC);
    }

    /** The RESOURCE_DEFINITION_INST row with the given id, or null. */
    public static ResourceDefinitionItem findByPrimaryKey(Connection connection, long definitionInstId)
        throws SQLException {
        return BeanRowMapper.findByKey(connection, ResourceDefinitionItem.class, "RESOURCE_DEFINITION_INST",
                                       new String[] {"DEFINITION_INST_ID"}, definitionInstId);
    }

    /** The resource definition, with its attribute definitions when asked for. */
    public ResourceDefinitionItem getItem(int definitionInstId, boolean withAttributes) throws SQLException {
        throw new UnsupportedOperationException("not yet served by the stand-in");
    }
}
