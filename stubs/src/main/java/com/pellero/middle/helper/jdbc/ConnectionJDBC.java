/* Stand-in for the inventory server's API: a database connection bound to the client session that opened it. */
package com.pellero.middle.helper.jdbc;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import com.pellero.middle.session.ClientSession;

public class ConnectionJDBC {

    private static final Logger log = Logger.getLogger(ConnectionJDBC.class.getName());

    private final Connection connection;
    private final ClientSession clientSession;
    private final String dbName;
    private final String jndiName;

    /**
     * @param connection    the open JDBC connection
     * @param clientSession the session the connection belongs to
     * @param dbName        the name of the database (schema) the connection points at
     * @param jndiName      the JNDI name of the data source the connection came from
     */
    public ConnectionJDBC(Connection connection, ClientSession clientSession, String dbName, String jndiName) {
        this.connection = connection;
        this.clientSession = clientSession;
        this.dbName = dbName;
        this.jndiName = jndiName;
    }

    public Connection getConnection() {
        return connection;
    }

    public ClientSession getClientSession() {
        return clientSession;
    }

    /** The locale of the owning session, or null when there is no session. */
    public String getLocale() {
        return clientSession == null ? null : clientSession.getLocale();
    }

    public String getDbName() {
        return dbName;
    }

    public String getJNDIName() {
        return jndiName;
    }

    /** True when there is no connection, it is closed, or its state cannot be read. */
    public boolean isClosed() {
        if (connection == null) {
            return true;
        }
        try {
            return connection.isClosed();
        } catch (SQLException e) {
            return true;
        }
    }

    /** Closes the underlying connection; a failure is logged, not thrown. */
    public void closeConnection() {
        if (connection == null) {
            return;
        }
        try {
            connection.close();
        } catch (SQLException e) {
            log.log(Level.WARNING, "Could not close the connection to " + dbName, e);
        }
    }
}
