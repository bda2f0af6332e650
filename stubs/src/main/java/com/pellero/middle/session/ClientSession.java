/* Stand-in for the inventory server's API: the signed-in client's session token (identity, locale, database connections). */
package com.pellero.middle.session;

import java.io.Serializable;
import java.sql.SQLException;

import javax.ejb.EJBException;

import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.util.Configuration;
import com.pellero.util.locator.XNGServiceLocator;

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

    /**
     * A session of a signed-in user on database databaseName. Its connections come from the data
     * sources xng/jdbc/&lt;databaseName&gt; and (admin) the one named by granite.mt.config.adminJNDIName;
     * each get...Connection() call opens a new one, which the caller closes.
     */
    public ClientSession(long clientId, String loginName, int realUserId, String locale,
                         String dbHostName, String databaseName, boolean isAPI) {
        this.clientId = clientId;
        this.loginName = loginName;
        this.realUserId = realUserId;
        this.locale = locale;
        this.dbHostName = dbHostName;
        this.databaseName = databaseName;
        this.isAPI = isAPI;
    }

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
        connection = open("xng/jdbc/" + databaseName, databaseName);
        return connection;
    }

    public ConnectionJDBC getAdminConnection() {
        String jndiName = Configuration.getInstance().getProperty("granite.mt.config.adminJNDIName", "xng/jdbc/xngAdmin");
        adminConnection = open(jndiName, databaseName);
        return adminConnection;
    }

    /** The IPex database's connection; null when the session names no IPex database. */
    public ConnectionJDBC getIPexConnection() {
        iPexConnection = iPexDbName == null ? null : open("xng/jdbc/" + iPexDbName, iPexDbName);
        return iPexConnection;
    }

    private ConnectionJDBC open(String jndiName, String dbName) {
        try {
            return new ConnectionJDBC(XNGServiceLocator.getInstance().lookUpDataSource(jndiName).getConnection(),
                                      this, dbName, jndiName);
        } catch (SQLException e) {
            throw new EJBException("Cannot connect to " + jndiName, e);
        }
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
