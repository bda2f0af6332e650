/* Stand-in for the inventory server's API: JDBC helper for bandwidths (members the module uses). */
package com.pellero.middle.helper.jdbc;

import java.sql.SQLException;

import com.pellero.middle.helper.jdbc.generated.CircBwJDBC;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.generated.CircBw;

public class CircBwHelper extends HelperJDBC {

    public CircBwHelper(ConnectionJDBC connectionJDBC) {
        super(connectionJDBC);
    }

    /** The bandwidth row with the given key, or null; read on this helper's connection. */
    public CircBw FindByPrimaryKey(ClientSession session, String bandwidth) throws SQLException {
        return CircBwJDBC.findByPrimaryKey(connection(), bandwidth);
    }
}
