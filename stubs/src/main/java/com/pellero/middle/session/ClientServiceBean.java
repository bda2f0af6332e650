/* Stand-in for the inventory server's sign-in service: a user listed in USER_INST of the admin database gets a session; no password or licence is checked. */
package com.pellero.middle.session;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import javax.ejb.EJBException;

import com.pellero.middle.exceptions.NonfatalMTException;
import com.pellero.middle.transport.LockResponse;
import com.pellero.util.Configuration;
import com.pellero.util.locator.XNGServiceLocator;

public class ClientServiceBean {

    /** The signed-in sessions by client id, with the time each was last used. */
    private static final Map<Long, Long> lastActivity = new ConcurrentHashMap<Long, Long>();
    private static final AtomicLong clientIds = new AtomicLong();
    private static final AtomicInteger lockIds = new AtomicInteger();

    public ClientSession login(String userName, String password, String dbName, String dbHost, boolean isAPI,
                               String licenseType) throws NonfatalMTException {
        String adminJndiName = Configuration.getInstance().getProperty("granite.mt.config.adminJNDIName", "xng/jdbc/xngAdmin");
        try (Connection connection = XNGServiceLocator.getInstance().lookUpDataSource(adminJndiName).getConnection();
             PreparedStatement statement = connection.prepareStatement("SELECT USER_INST_ID FROM USER_INST WHERE USER_NAME=?")) {
            statement.setString(1, userName);
            try (ResultSet rows = statement.executeQuery()) {
                if (!rows.next()) {
                    throw new NonfatalMTException("Unknown user " + userName, 0L);
                }
                ClientSession session = new ClientSession(clientIds.incrementAndGet(), userName, rows.getInt(1), "en",
                                                          dbHost, dbName, isAPI);
                lastActivity.put(session.getClientId(), System.currentTimeMillis());
                return session;
            }
        } catch (SQLException e) {
            throw new EJBException("Sign-in failed", e);
        }
    }

    public void logout(ClientSession session) {
        lastActivity.remove(session.getClientId());
    }

    /** The session with the user's domain privileges: the same session here, as there are no domains. */
    public ClientSession getDomainPrivilegeObject(ClientSession session) {
        return session;
    }

    public LockResponse lock(int objectTypeId, int instId, ClientSession session) {
        return new LockResponse(lockIds.incrementAndGet(), session.getClientId() + ":" + objectTypeId + ":" + instId);
    }

    public void registerClient(String sessionState) {
    }

    public void unlock(int lockId, String sessionState) {
    }

    /** Marks a signed-in session as used now; false when it is not signed in. */
    static boolean touch(long clientId) {
        return lastActivity.replace(clientId, System.currentTimeMillis()) != null;
    }

    /** When a signed-in session was last used (sign-in or ping), or null when it is not signed in. */
    public static Long lastActivity(long clientId) {
        return lastActivity.get(clientId);
    }
}
