/* Stand-in for the inventory server's API: base of the reusable JDBC helpers, which work on the connection last handed to them. */
package com.pellero.middle.helper.jdbc;

import java.sql.Connection;

public abstract class HelperJDBC {

    protected ConnectionJDBC connectionJDBC;

    protected HelperJDBC() {
    }

    protected HelperJDBC(ConnectionJDBC connectionJDBC) {
        this.connectionJDBC = connectionJDBC;
    }

    public void setConnectionJDBC(ConnectionJDBC connectionJDBC) {
        this.connectionJDBC = connectionJDBC;
    }

    /** The JDBC connection of the current ConnectionJDBC. */
    protected Connection connection() {
        if (connectionJDBC == null) {
            throw new IllegalStateException(getClass().getSimpleName() + " has no connection");
        }
        return connectionJDBC.getConnection();
    }
}
