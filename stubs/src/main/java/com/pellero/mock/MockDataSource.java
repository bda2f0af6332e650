/* Stand-in for the application server and the Oracle database: a data source over an in-memory H2 database in Oracle mode. */
package com.pellero.mock;

import java.io.PrintWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

import javax.sql.DataSource;

/**
 * One in-memory H2 database per database name, kept while the JVM runs. On first use the
 * database gets its tables: the admin database the host's admin tables (host-admin-schema.sql),
 * then the module's own schema (objsync-schema.sql); an inventory database the host's inventory
 * tables (host-schema.sql). Inside a container transaction the thread gets the transaction's
 * connection; outside, a new auto-commit connection.
 */
public class MockDataSource implements DataSource {

    private static final Set<String> initialised = ConcurrentHashMap.newKeySet();

    private final String database;
    private final boolean admin;

    MockDataSource(String database, boolean admin) {
        this.database = database;
        this.admin = admin;
    }

    /** The H2 function behind Oracle's EMPTY_BLOB(). */
    public static byte[] emptyBlob() {
        return new byte[0];
    }

    public Connection getConnection() throws SQLException {
        MockTransactions.Tx tx = MockTransactions.current();
        if (tx == null) {
            return open();
        }
        Connection connection = tx.connections.get(database);
        if (connection == null) {
            connection = open();
            connection.setAutoCommit(false);
            tx.connections.put(database, connection);
        }
        final Connection target = connection;
        // the transaction closes the connection when it ends
        return (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { Connection.class },
            (proxy, method, args) -> {
                if (method.getName().equals("close")) {
                    return null;
                }
                try {
                    return method.invoke(target, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            });
    }

    public Connection getConnection(String user, String password) throws SQLException {
        return getConnection();
    }

    private Connection open() throws SQLException {
        Connection connection = DriverManager.getConnection(
            "jdbc:h2:mem:" + database + ";MODE=Oracle;DB_CLOSE_DELAY=-1;LOCK_TIMEOUT=20000", "sa", "");
        if (initialised.add(database)) {
            try (Statement statement = connection.createStatement()) {
                statement.execute("CREATE ALIAS IF NOT EXISTS EMPTY_BLOB FOR 'com.pellero.mock.MockDataSource.emptyBlob'");
                if (admin) {
                    runScript(statement, "host-admin-schema.sql");
                    runScript(statement, "objsync-schema.sql");
                } else {
                    runScript(statement, "host-schema.sql");
                }
            } catch (SQLException e) {
                initialised.remove(database);
                connection.close();
                throw e;
            }
        }
        return connection;
    }

    private static void runScript(Statement statement, String resource) throws SQLException {
        if (MockDataSource.class.getClassLoader().getResource(resource) != null) {
            statement.execute("RUNSCRIPT FROM 'classpath:/" + resource + "'");
        }
    }

    public PrintWriter getLogWriter() {
        return null;
    }

    public void setLogWriter(PrintWriter out) {
    }

    public void setLoginTimeout(int seconds) {
    }

    public int getLoginTimeout() {
        return 0;
    }

    public Logger getParentLogger() throws SQLFeatureNotSupportedException {
        throw new SQLFeatureNotSupportedException();
    }

    public <T> T unwrap(Class<T> type) throws SQLException {
        throw new SQLException("Not a wrapper");
    }

    public boolean isWrapperFor(Class<?> type) {
        return false;
    }
}
