/* Stand-in for the inventory server's API: JDBC helper for cables (members the module uses). */
package com.pellero.middle.helper.jdbc;

import java.sql.SQLException;

import com.pellero.middle.transport.CableInstItem;

public class CableInstHelper extends HelperJDBC {

    public CableInstHelper(ConnectionJDBC connectionJDBC) {
        super(connectionJDBC);
    }

    /** The child cables of a cable. */
    public CableInstItem[] getChildren(long cableInstId) throws SQLException {
        throw new UnsupportedOperationException("not yet served by the stand-in");
    }
}
