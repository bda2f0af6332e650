/* Stand-in for the inventory server's API: JDBC helper for resource templates (members the module uses). */
package com.pellero.middle.helper.jdbc;

import java.sql.Connection;
import java.sql.SQLException;

import com.pellero.middle.helper.jdbc.generated.BeanRowMapper;
import com.pellero.middle.transport.ResourceTemplateItem;

public class ResourceTemplateHelper extends HelperJDBC {

    public ResourceTemplateHelper(ConnectionJDBC connectionJDBC) {
        super(connectionJDBC);
    }

    /** The RESOURCE_TEMPLATE_INST row with the given id, or null. */
    public static ResourceTemplateItem findByPrimaryKey(Connection connection, long resourceTpltInstId)
        throws SQLException {
        return BeanRowMapper.findByKey(connection, ResourceTemplateItem.class, "RESOURCE_TEMPLATE_INST",
                                       new String[] {"RESOURCE_TPLT_INST_ID"}, resourceTpltInstId);
    }

    /** The resource template with its association initializers and capacity settings. */
    public ResourceTemplateItem getItem(int resourceTpltInstId) throws SQLException {
        throw new UnsupportedOperationException("not yet served by the stand-in");
    }
}
