/* Stand-in for the inventory server's API: JDBC helper for paths (members the module uses). */
package com.pellero.middle.helper.jdbc;

import java.sql.SQLException;

import com.pellero.middle.exceptions.NonfatalMTException;
import com.pellero.middle.transport.CircPathItem;

public class CircPathHelper extends HelperJDBC {

    public CircPathHelper(ConnectionJDBC connectionJDBC) {
        super(connectionJDBC);
    }

    /** The path with its legs, elements and relationships. */
    public CircPathItem getItem(long circPathInstId) throws NonfatalMTException, SQLException {
        throw new UnsupportedOperationException("not yet served by the stand-in");
    }
}
