/* Stand-in for the inventory server's API: the signed-in client's session token (identity, locale, database connections). */
package com.pellero.middle.session;

import java.io.Serializable;

import com.pellero.middle.helper.jdbc.ConnectionJDBC;

public class ClientSession implements Serializable {

    private static final long serialVersionUID = 1L;

    private long clientId;
    private String loginName;
    private int realUserId;
    private boolean isAPI;
    private String locale;
    private String dbHostName;
    private String databaseName;
    private String iPexDbName;
    private transient ConnectionJDBC connection;
    private transient ConnectionJDBC adminConnection;
    private transient ConnectionJDBC iPexConnection;
    private References references;

    public long getClientId() {
        return clientId;
    }

    public String getLoginName() {
        return loginName;
    }

    public int getRealUserId() {
        return realUserId;
    }

    public boolean getIsAPI() {
        return isAPI;
    }

    public String getLocale() {
        return locale;
    }

    public String getDbHostName() {
        return dbHostName;
    }

    public String getDatabaseName() {
        return databaseName;
    }

    public String getIPexDbName() {
        return iPexDbName;
    }

    public ConnectionJDBC getConnection() {
        return connection;
    }

    public ConnectionJDBC getAdminConnection() {
        return adminConnection;
    }

    public ConnectionJDBC getIPexConnection() {
        return iPexConnection;
    }

    public References getReferences() {
        return references;
    }

    /** Closes the session's inventory-database connection, if one is open. */
    public void closeConnection() {
        if (connection != null) {
            connection.closeConnection();
        }
    }

    /** The session's references to the server's session-bean homes. */
    public static class References implements Serializable {

        private static final long serialVersionUID = 1L;

        private PathHome path;

        public PathHome getPath() {
            return path;
        }
    }
}
