/* Stand-in for the inventory server's API: JDBC helper for port templates (members the module uses). */
package com.pellero.middle.helper.jdbc;

import java.sql.SQLException;

import com.pellero.middle.helper.jdbc.generated.BeanRowMapper;
import com.pellero.middle.transport.PortTemplateItem;

public class PortTemplateHelper extends HelperJDBC {

    public PortTemplateHelper(ConnectionJDBC connectionJDBC) {
        super(connectionJDBC);
    }

    /** The PORT_TEMPLATES row with the given id, or null. */
    public PortTemplateItem FindByPrimaryKey(int portTpltInstId) throws SQLException {
        return BeanRowMapper.findByKey(connection(), PortTemplateItem.class, "PORT_TEMPLATES",
                                       new String[] {"PORT_TPLT_INST_ID"}, portTpltInstId);
    }
}
