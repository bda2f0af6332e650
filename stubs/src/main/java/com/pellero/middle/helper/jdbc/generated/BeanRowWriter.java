/* Stand-in for the inventory server's API: shared bean-to-row writing of the generated table helpers (bean fields fill the columns of the same names). */
package com.pellero.middle.helper.jdbc.generated;

import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.pellero.middle.transport.TransportObject;

/**
 * Writes a bean into a table: each column of the table that has a bean field of the same name
 * (see {@link BeanRowMapper}) takes the field's value. A field with a "dirty" flag (dirtyNAME) is
 * written only while its flag is set. A NaN number, and 0 in an id column (…_ID),
 * mean "no value" and are written as NULL. Generated columns are never written. A new row's id
 * comes from the inventory's one sequence (INST_SEQ), so ids are unique across tables.
 */
public final class BeanRowWriter {

    private BeanRowWriter() {
    }

    /**
     * Inserts the bean as a new row. With an id column, the row gets the next value of the
     * inventory's sequence, which is also set into the bean's field of that name and returned;
     * without one, 0 is returned.
     */
    public static int insert(Connection connection, String table, Object bean, String idColumn) throws SQLException {
        List<String> columns = new ArrayList<String>();
        List<Object> values = new ArrayList<Object>();
        int id = 0;
        if (idColumn != null) {
            id = nextId(connection);
            columns.add(idColumn);
            values.add(id);
            setField(bean, idColumn, id);
        }
        collect(connection, table, bean, idColumn, columns, values);
        StringBuilder sql = new StringBuilder("INSERT INTO ").append(table).append(" (");
        StringBuilder marks = new StringBuilder();
        for (int i = 0; i < columns.size(); i++) {
            sql.append(i > 0 ? ", " : "").append(columns.get(i));
            marks.append(i > 0 ? ", ?" : "?");
        }
        sql.append(") VALUES (").append(marks).append(')');
        execute(connection, sql.toString(), values);
        return id;
    }

    /** Deletes the rows with the given key values; returns how many there were. */
    public static int delete(Connection connection, String table, String[] keyColumns, Object... keyValues)
        throws SQLException {
        List<Object> params = new ArrayList<Object>();
        for (Object keyValue : keyValues) {
            params.add(keyValue);
        }
        return execute(connection, "DELETE FROM " + table + where(keyColumns), params);
    }

    /** Deletes the bean's row of its own table, found by its key columns; returns how many rows went. */
    public static int delete(Connection connection, TransportObject bean) throws SQLException {
        String[] keyColumns = bean.getPrimaryKeys();
        Map<String, Field> fields = BeanRowMapper.fieldsOf(bean.getClass());
        Object[] keyValues = new Object[keyColumns.length];
        for (int i = 0; i < keyColumns.length; i++) {
            Field field = fields.get(keyColumns[i]);
            if (field == null) {
                throw new SQLException(bean.getClass().getName() + " has no field " + keyColumns[i]);
            }
            keyValues[i] = read(field, bean);
        }
        return delete(connection, bean.getTableName(), keyColumns, keyValues);
    }

    private static String where(String[] keyColumns) {
        StringBuilder where = new StringBuilder(" WHERE ");
        for (int i = 0; i < keyColumns.length; i++) {
            where.append(i > 0 ? " AND " : "").append(keyColumns[i]).append(" = ?");
        }
        return where.toString();
    }

    private static int nextId(Connection connection) throws SQLException {
        PreparedStatement statement = connection.prepareStatement("SELECT INST_SEQ.NEXTVAL FROM DUAL");
        try {
            ResultSet rs = statement.executeQuery();
            rs.next();
            return rs.getInt(1);
        } finally {
            statement.close();
        }
    }

    /** The table's writable columns that the bean holds and writes, with their values. */
    private static void collect(Connection connection, String table, Object bean, String skipColumn,
                                List<String> columns, List<Object> values) throws SQLException {
        Map<String, Field> fields = BeanRowMapper.fieldsOf(bean.getClass());
        for (String column : writableColumns(connection, table)) {
            if (column.equals(skipColumn)) {
                continue;
            }
            Field field = fields.get(column);
            if (field == null) {
                continue;
            }
            Field dirty = fields.get("dirty" + field.getName());
            if (dirty != null && dirty.getType() == boolean.class && !((Boolean) read(dirty, bean)).booleanValue()) {
                continue;
            }
            columns.add(column);
            values.add(toColumn(column, read(field, bean)));
        }
    }

    private static List<String> writableColumns(Connection connection, String table) throws SQLException {
        List<String> columns = new ArrayList<String>();
        DatabaseMetaData metaData = connection.getMetaData();
        ResultSet rs = metaData.getColumns(null, connection.getSchema(), table.toUpperCase(Locale.ROOT), null);
        try {
            while (rs.next()) {
                if (!"YES".equals(rs.getString("IS_GENERATEDCOLUMN"))) {
                    columns.add(rs.getString("COLUMN_NAME"));
                }
            }
        } finally {
            rs.close();
        }
        if (columns.isEmpty()) {
            throw new SQLException("No table " + table);
        }
        return columns;
    }

    private static Object toColumn(String column, Object value) {
        if (value instanceof Double && ((Double) value).isNaN() || value instanceof Float && ((Float) value).isNaN()) {
            return null;
        }
        if (value instanceof Number && column.endsWith("_ID") && ((Number) value).longValue() == 0) {
            return null;
        }
        if (value instanceof Date && !(value instanceof java.sql.Timestamp)) {
            return new java.sql.Timestamp(((Date) value).getTime());
        }
        return value;
    }

    private static int execute(Connection connection, String sql, List<Object> params) throws SQLException {
        PreparedStatement statement = connection.prepareStatement(sql);
        try {
            for (int i = 0; i < params.size(); i++) {
                statement.setObject(i + 1, params.get(i));
            }
            return statement.executeUpdate();
        } finally {
            statement.close();
        }
    }

    private static Object read(Field field, Object bean) {
        try {
            return field.get(bean);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Cannot read field " + field.getName(), e);
        }
    }

    private static void setField(Object bean, String column, int value) throws SQLException {
        Field field = BeanRowMapper.fieldsOf(bean.getClass()).get(column);
        if (field == null) {
            throw new SQLException(bean.getClass().getName() + " has no field " + column);
        }
        try {
            field.set(bean, BeanRowMapper.convert(value, field.getType(), column));
        } catch (IllegalAccessException e) {
            throw new SQLException("Cannot set field " + column, e);
        }
    }
}
