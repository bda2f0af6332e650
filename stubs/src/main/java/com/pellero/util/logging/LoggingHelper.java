/* Stand-in for the inventory server's API: attaches the current session's identity to the calling thread's log output. */
package com.pellero.util.logging;

import com.pellero.middle.session.ClientSession;

/**
 * loadLogData records the session's client id, login name and database for the calling thread;
 * loggers from LoggerFactory put it in front of each message until clearLogData.
 */
public final class LoggingHelper {

    private static final ThreadLocal<String> LOG_DATA = new ThreadLocal<String>();

    private LoggingHelper() {
    }

    public static void loadLogData(ClientSession session) {
        if (session == null) {
            LOG_DATA.remove();
            return;
        }
        StringBuilder data = new StringBuilder("[client=");
        data.append(session.getClientId());
        data.append(" user=").append(session.getLoginName());
        data.append(" db=").append(session.getDbHostName()).append('/').append(session.getDatabaseName());
        data.append(']');
        LOG_DATA.set(data.toString());
    }

    public static void clearLogData(ClientSession session) {
        LOG_DATA.remove();
    }

    /** The calling thread's log data, or null when none is loaded. */
    public static String getLogData() {
        return LOG_DATA.get();
    }
}
