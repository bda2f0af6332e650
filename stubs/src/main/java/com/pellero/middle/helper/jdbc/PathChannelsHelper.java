/* Stand-in for the inventory server's API: JDBC helper for path channels (members the module uses). */
package com.pellero.middle.helper.jdbc;

import java.sql.SQLException;

import com.pellero.middle.helper.jdbc.generated.BeanRowMapper;
import com.pellero.middle.transport.PathChannels;

public class PathChannelsHelper extends HelperJDBC {

    public PathChannelsHelper(ConnectionJDBC connectionJDBC) {
        super(connectionJDBC);
    }

    /** The PATH_CHANNEL_VIEW rows matching the SQL condition. */
    public PathChannels[] FindWhere(String where) throws SQLException {
        return BeanRowMapper.findWhere(connection(), PathChannels.class, "PATH_CHANNEL_VIEW", where);
    }
}
