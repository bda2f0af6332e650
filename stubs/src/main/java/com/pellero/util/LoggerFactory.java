/* Stand-in for the inventory server's API: logger factory; loggers write through java.util.logging. */
package com.pellero.util;

import java.util.logging.Level;
import java.util.logging.LogRecord;

import com.pellero.util.logging.LoggingHelper;

/**
 * One java.util.logging logger per class name. Levels map as debug = FINE, info = INFO,
 * warn = WARNING, error = SEVERE. Messages carry the calling thread's log data (see
 * LoggingHelper) as a prefix when there is any.
 */
public final class LoggerFactory {

    private LoggerFactory() {
    }

    public static Logger getLogger(Class<?> type) {
        return new Logger(java.util.logging.Logger.getLogger(type.getName()));
    }

    public static final class Logger {

        private final java.util.logging.Logger delegate;

        private Logger(java.util.logging.Logger delegate) {
            this.delegate = delegate;
        }

        public boolean isDebugEnabled() {
            return delegate.isLoggable(Level.FINE);
        }

        public void debug(Object message) {
            log(Level.FINE, message, null);
        }

        public void debug(Object message, Throwable thrown) {
            log(Level.FINE, message, thrown);
        }

        public void info(Object message) {
            log(Level.INFO, message, null);
        }

        public void warn(Object message) {
            log(Level.WARNING, message, null);
        }

        public void warn(Object message, Throwable thrown) {
            log(Level.WARNING, message, thrown);
        }

        public void error(Object message) {
            log(Level.SEVERE, message, null);
        }

        public void error(Object message, Throwable thrown) {
            log(Level.SEVERE, message, thrown);
        }

        private void log(Level level, Object message, Throwable thrown) {
            if (!delegate.isLoggable(level)) {
                return;
            }
            String context = LoggingHelper.getLogData();
            String text = String.valueOf(message);
            LogRecord record = new LogRecord(level, context == null ? text : context + " " + text);
            record.setLoggerName(delegate.getName());
            record.setSourceClassName(delegate.getName());
            record.setThrown(thrown);
            delegate.log(record);
        }
    }
}
