/* Stand-in for the inventory server's API: plain JDBC helpers that run a query or update. */
package com.pellero.util.database;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;

/**
 * The String forms take a java.text.MessageFormat pattern ({0}, {1}, ...; '' for a quote) and the
 * text substituted into it. Every statement is closed before the method returns.
 */
public final class JDBCTools {

    private JDBCTools() {
    }

    /** Runs the prepared query and hands its result set to the command, then closes the statement. */
    public static void executeSQL(PreparedStatement statement, Connection connection, ResultSetCommand command)
        throws SQLException {
        try {
            ResultSet rs = statement.executeQuery();
            try {
                command.processResultSet(rs);
            } finally {
                rs.close();
            }
        } finally {
            statement.close();
        }
    }

    /** Formats the query, runs it and hands its result set to the command. */
    public static void executeSQL(String sqlPattern, String[] substitutions, Connection connection,
                                  ResultSetCommand command) throws SQLException {
        Statement statement = connection.createStatement();
        try {
            ResultSet rs = statement.executeQuery(format(sqlPattern, substitutions));
            try {
                command.processResultSet(rs);
            } finally {
                rs.close();
            }
        } finally {
            statement.close();
        }
    }

    /** Formats and runs an insert, update or delete; returns the row count. */
    public static int executeUpdate(String sqlPattern, String[] substitutions, Connection connection)
        throws SQLException {
        Statement statement = connection.createStatement();
        try {
            return statement.executeUpdate(format(sqlPattern, substitutions));
        } finally {
            statement.close();
        }
    }

    private static String format(String sqlPattern, String[] substitutions) {
        return MessageFormat.format(sqlPattern, (Object[]) (substitutions == null ? new String[0] : substitutions));
    }
}
