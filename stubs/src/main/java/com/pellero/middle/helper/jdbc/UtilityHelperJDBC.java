/* Stand-in for the inventory server's API: static helpers that run one SQL statement with positional parameters. */
package com.pellero.middle.helper.jdbc;

import java.lang.reflect.Array;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import com.pellero.middle.helper.jdbc.generated.BeanRowMapper;
import com.pellero.middle.transport.FillableObject;
import com.pellero.util.database.PreparedStatementBuilder;
import com.pellero.util.database.ResultSetCommand;

/**
 * The parameter argument of every method may be null (no parameters), an array (one parameter per
 * element) or a single value (one parameter).
 */
public class UtilityHelperJDBC {

    private static final String DB_LONG = "com.pellero.middle.transport.DbLong";

    /** The int in the first column of the first row of the built statement; 0 when there is no row or the value is null. */
    public static int doIntSingleQuery(Connection connection, PreparedStatementBuilder statement) throws SQLException {
        return doIntSingleQuery(connection, statement.getSql(), statement.getParameters());
    }

    /** The int in the first column of the first row; 0 when there is no row or the value is null. */
    public static int doIntSingleQuery(Connection connection, String sql, Object args) throws SQLException {
        PreparedStatement statement = prepare(connection, sql, args);
        try {
            ResultSet rs = statement.executeQuery();
            return rs.next() ? rs.getInt(1) : 0;
        } finally {
            statement.close();
        }
    }

    /** The long in the first column of the first row; 0 when there is no row or the value is null. */
    public static long doLongSingleQuery(Connection connection, String sql, Object args) throws SQLException {
        PreparedStatement statement = prepare(connection, sql, args);
        try {
            ResultSet rs = statement.executeQuery();
            return rs.next() ? rs.getLong(1) : 0L;
        } finally {
            statement.close();
        }
    }

    /**
     * The first row as an object of the given type, or null when there is no row. A FillableObject
     * type is filled from the row; any other type (String, Integer, Long, ...; DbLong gives a Long)
     * is the value of the first column.
     */
    public static Object doSingleQuery(Connection connection, String sql, Object args, Class type)
        throws SQLException {
        PreparedStatement statement = prepare(connection, sql, args);
        try {
            ResultSet rs = statement.executeQuery();
            return rs.next() ? readRow(rs, type) : null;
        } finally {
            statement.close();
        }
    }

    /** Every row as an object of the given type (see doSingleQuery), in an array of that type. */
    public static Object[] doArrayQuery(Connection connection, String sql, Object args, Class type)
        throws SQLException {
        PreparedStatement statement = prepare(connection, sql, args);
        try {
            ResultSet rs = statement.executeQuery();
            List<Object> rows = new ArrayList<Object>();
            while (rs.next()) {
                rows.add(readRow(rs, type));
            }
            Object[] result = (Object[]) Array.newInstance(elementType(type), rows.size());
            return rows.toArray(result);
        } finally {
            statement.close();
        }
    }

    /** Every row filled into a new object of the given FillableObject type, in an array of that type. */
    public static FillableObject[] doQuery(Connection connection, String sql, Object args, Class type)
        throws SQLException {
        return doQuery(connection, sql, args, type, 0);
    }

    /**
     * At most maxRows rows (0: all) filled into new objects of the given FillableObject type. A
     * statement that yields no result set (an update) gives an empty array.
     */
    public static FillableObject[] doQuery(Connection connection, String sql, Object args, Class type, int maxRows)
        throws SQLException {
        PreparedStatement statement = prepare(connection, sql, args);
        try {
            if (maxRows > 0) {
                statement.setMaxRows(maxRows);
            }
            List<FillableObject> rows = new ArrayList<FillableObject>();
            if (statement.execute()) {
                ResultSet rs = statement.getResultSet();
                while (rs.next()) {
                    FillableObject row = (FillableObject) BeanRowMapper.newInstance(type);
                    row.fillFromRs(rs);
                    rows.add(row);
                }
            }
            FillableObject[] result = (FillableObject[]) Array.newInstance(type, rows.size());
            return rows.toArray(result);
        } finally {
            statement.close();
        }
    }

    /** Runs the query and hands its result set to the command. */
    public static void doQuery(Connection connection, String sql, Object args, ResultSetCommand command)
        throws SQLException {
        PreparedStatement statement = prepare(connection, sql, args);
        try {
            ResultSet rs = statement.executeQuery();
            command.processResultSet(rs);
        } finally {
            statement.close();
        }
    }

    /** Runs an insert, update or delete without parameters; returns the row count. */
    public static int doUpdateQuery(Connection connection, String sql) throws SQLException {
        return doUpdateQuery(connection, sql, null);
    }

    /** Runs an insert, update or delete; returns the row count. */
    public static int doUpdateQuery(Connection connection, String sql, Object args) throws SQLException {
        PreparedStatement statement = prepare(connection, sql, args);
        try {
            return statement.executeUpdate();
        } finally {
            statement.close();
        }
    }

    /** Runs the statement once per parameter row, as one batch. */
    public static void executeBatch(String sql, Object[][] rows, Connection connection) throws SQLException {
        PreparedStatement statement = connection.prepareStatement(sql);
        try {
            for (Object[] row : rows) {
                bind(statement, row);
                statement.addBatch();
            }
            statement.executeBatch();
        } finally {
            statement.close();
        }
    }

    private static PreparedStatement prepare(Connection connection, String sql, Object args) throws SQLException {
        PreparedStatement statement = connection.prepareStatement(sql);
        try {
            bind(statement, toParams(args));
        } catch (SQLException e) {
            statement.close();
            throw e;
        }
        return statement;
    }

    private static Object[] toParams(Object args) {
        if (args == null) {
            return new Object[0];
        }
        if (args instanceof Object[]) {
            return (Object[]) args;
        }
        if (args.getClass().isArray()) {
            Object[] params = new Object[Array.getLength(args)];
            for (int i = 0; i < params.length; i++) {
                params[i] = Array.get(args, i);
            }
            return params;
        }
        return new Object[] {args};
    }

    private static void bind(PreparedStatement statement, Object[] params) throws SQLException {
        if (params == null) {
            return;
        }
        for (int i = 0; i < params.length; i++) {
            Object param = params[i];
            if (param instanceof java.util.Date && !(param instanceof java.sql.Date)
                && !(param instanceof java.sql.Time) && !(param instanceof Timestamp)) {
                param = new Timestamp(((java.util.Date) param).getTime());
            }
            statement.setObject(i + 1, param);
        }
    }

    private static Class elementType(Class type) {
        return DB_LONG.equals(type.getName()) ? Long.class : type;
    }

    private static Object readRow(ResultSet rs, Class type) throws SQLException {
        if (DB_LONG.equals(type.getName())) {
            long value = rs.getLong(1);
            return rs.wasNull() ? null : Long.valueOf(value);
        }
        if (FillableObject.class.isAssignableFrom(type)) {
            FillableObject row = (FillableObject) BeanRowMapper.newInstance(type);
            row.fillFromRs(rs);
            return row;
        }
        Object value = rs.getObject(1);
        return value == null ? null : BeanRowMapper.convert(value, type, rs.getMetaData().getColumnLabel(1));
    }
}
