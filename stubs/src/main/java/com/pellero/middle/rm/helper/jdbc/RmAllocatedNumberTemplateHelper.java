/* Stand-in for the inventory server's API: JDBC helper for allocated number templates (members the module uses). */
package com.pellero.middle.rm.helper.jdbc;

import java.sql.SQLException;

import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.helper.jdbc.generated.BeanRowMapper;
import com.pellero.middle.rm.transport.RmAllocatedNumberTemplateItem;

public class RmAllocatedNumberTemplateHelper {

    private final ConnectionJDBC connection;

    public RmAllocatedNumberTemplateHelper(ConnectionJDBC connection) {
        this.connection = connection;
    }

    /** The RM_ALLOC_NUMBER_TEMPLATES row with the given id, or null. */
    public RmAllocatedNumberTemplateItem FindByPrimaryKey(int allocNumberTpltInstId) throws SQLException {
        return BeanRowMapper.findByKey(connection.getConnection(), RmAllocatedNumberTemplateItem.class,
                                       "RM_ALLOC_NUMBER_TEMPLATES", new String[] {"ALLOC_NUMBER_TPLT_INST_ID"},
                                       allocNumberTpltInstId);
    }
}
