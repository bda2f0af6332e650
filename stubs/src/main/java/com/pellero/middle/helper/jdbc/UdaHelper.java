/* Stand-in for the inventory server's API: JDBC helper for user defined attributes and their groups (members the module uses). */
package com.pellero.middle.helper.jdbc;

import java.sql.SQLException;

import com.pellero.middle.helper.jdbc.generated.BeanRowMapper;
import com.pellero.middle.transport.UdaGroupItem;
import com.pellero.middle.transport.UdaItem;

public class UdaHelper extends HelperJDBC {

    public UdaHelper(ConnectionJDBC connectionJDBC) {
        super(connectionJDBC);
    }

    /** The VAL_ATTR_GROUP row with the given id, or null. */
    public UdaGroupItem getUdaGroupItem(int groupInstId) throws SQLException {
        return BeanRowMapper.findByKey(connection(), UdaGroupItem.class, "VAL_ATTR_GROUP",
                                       new String[] {"GROUP_INST_ID"}, groupInstId);
    }

    /** The user defined attribute with its list options. */
    public static UdaItem getUdaItem(ConnectionJDBC connection, int valAttrInstId) throws SQLException {
        throw new UnsupportedOperationException("not yet served by the stand-in");
    }
}
