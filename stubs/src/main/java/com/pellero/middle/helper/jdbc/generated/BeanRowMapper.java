/* Stand-in for the inventory server's API: shared row-to-bean mapping of the generated table helpers (columns fill bean fields of the same name). */
package com.pellero.middle.helper.jdbc.generated;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.pellero.middle.transport.TransportObject;

/**
 * Reads table rows into beans. A column fills the bean field of the same name (exact name first,
 * then ignoring case), searched through the bean's class and its superclasses; columns without a
 * field are skipped. When a helper names no table or key columns, the bean's own table name and
 * primary key columns are used.
 */
public final class BeanRowMapper {

    private static final Map<Class<?>, Map<String, Field>> FIELDS = new ConcurrentHashMap<Class<?>, Map<String, Field>>();

    private BeanRowMapper() {
    }

    /** Rows of the table matching the where clause (all rows when it is null or blank). */
    public static <T> T[] findWhere(Connection connection, Class<T> beanClass, String table, String where)
        throws SQLException {
        String sql = "SELECT * FROM " + tableOf(beanClass, table);
        if (where != null && where.trim().length() > 0) {
            sql += " WHERE " + where;
        }
        return query(connection, beanClass, sql, new Object[0]);
    }

    /** The row with the given key values, or null when there is none. */
    public static <T> T findByKey(Connection connection, Class<T> beanClass, String table, String[] keyColumns,
                                  Object... keyValues) throws SQLException {
        String[] columns = keyColumns != null ? keyColumns : prototype(beanClass).getPrimaryKeys();
        if (columns == null || columns.length != keyValues.length) {
            throw new IllegalArgumentException("Key of " + beanClass.getName() + " has "
                + (columns == null ? 0 : columns.length) + " columns, " + keyValues.length + " values given");
        }
        StringBuilder sql = new StringBuilder("SELECT * FROM ").append(tableOf(beanClass, table)).append(" WHERE ");
        for (int i = 0; i < columns.length; i++) {
            if (i > 0) {
                sql.append(" AND ");
            }
            sql.append(columns[i]).append(" = ?");
        }
        T[] rows = query(connection, beanClass, sql.toString(), keyValues);
        return rows.length == 0 ? null : rows[0];
    }

    /** Number of rows of the table matching the where clause. */
    public static int countWhere(Connection connection, String table, String where) throws SQLException {
        String sql = "SELECT COUNT(*) FROM " + table;
        if (where != null && where.trim().length() > 0) {
            sql += " WHERE " + where;
        }
        PreparedStatement statement = connection.prepareStatement(sql);
        try {
            ResultSet rs = statement.executeQuery();
            return rs.next() ? rs.getInt(1) : 0;
        } finally {
            statement.close();
        }
    }

    /** Runs a query with positional parameters and maps every row to a new bean. */
    public static <T> T[] query(Connection connection, Class<T> beanClass, String sql, Object[] params)
        throws SQLException {
        PreparedStatement statement = connection.prepareStatement(sql);
        try {
            for (int i = 0; i < params.length; i++) {
                statement.setObject(i + 1, params[i]);
            }
            ResultSet rs = statement.executeQuery();
            List<T> rows = new ArrayList<T>();
            while (rs.next()) {
                T bean = newInstance(beanClass);
                fill(bean, rs);
                rows.add(bean);
            }
            @SuppressWarnings("unchecked")
            T[] result = (T[]) Array.newInstance(beanClass, rows.size());
            return rows.toArray(result);
        } finally {
            statement.close();
        }
    }

    /** Copies the current row into the bean's fields of the same names. */
    public static void fill(Object bean, ResultSet rs) throws SQLException {
        Map<String, Field> fields = fieldsOf(bean.getClass());
        ResultSetMetaData metaData = rs.getMetaData();
        for (int i = 1; i <= metaData.getColumnCount(); i++) {
            String column = metaData.getColumnLabel(i);
            Field field = fields.get(column);
            if (field == null) {
                field = fields.get(column.toUpperCase(Locale.ROOT));
            }
            if (field == null) {
                continue;
            }
            Object value = convert(rs.getObject(i), field.getType(), column);
            if (value == null && field.getType().isPrimitive()) {
                continue;
            }
            try {
                field.set(bean, value);
            } catch (IllegalAccessException e) {
                throw new SQLException("Cannot set field " + field.getName() + " of " + bean.getClass().getName(), e);
            }
        }
    }

    /** A new instance through the no-argument constructor, which may be non-public. */
    public static <T> T newInstance(Class<T> beanClass) {
        try {
            Constructor<T> constructor = beanClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("Cannot instantiate " + beanClass.getName(), e);
        }
    }

    private static TransportObject prototype(Class<?> beanClass) {
        Object bean = newInstance(beanClass);
        if (!(bean instanceof TransportObject)) {
            throw new IllegalStateException(beanClass.getName() + " names no table of its own");
        }
        return (TransportObject) bean;
    }

    private static String tableOf(Class<?> beanClass, String table) {
        return table != null ? table : prototype(beanClass).getTableName();
    }

    static Map<String, Field> fieldsOf(Class<?> beanClass) {
        Map<String, Field> fields = FIELDS.get(beanClass);
        if (fields == null) {
            fields = new HashMap<String, Field>();
            for (Class<?> c = beanClass; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isFinal(modifiers)) {
                        continue;
                    }
                    field.setAccessible(true);
                    if (!fields.containsKey(field.getName())) {
                        fields.put(field.getName(), field);
                    }
                    String upper = field.getName().toUpperCase(Locale.ROOT);
                    if (!fields.containsKey(upper)) {
                        fields.put(upper, field);
                    }
                }
            }
            FIELDS.put(beanClass, fields);
        }
        return fields;
    }

    /** Converts a column value to the type of the field it fills; null stays null. */
    public static Object convert(Object value, Class<?> type, String column) throws SQLException {
        if (value == null) {
            return null;
        }
        if (value instanceof Clob) {
            value = readClob((Clob) value);
        } else if (value instanceof Blob) {
            value = readBlob((Blob) value);
        } else if (value instanceof LocalDateTime) {
            value = Timestamp.valueOf((LocalDateTime) value);
        } else if (value instanceof LocalDate) {
            value = java.sql.Date.valueOf((LocalDate) value);
        } else if (value instanceof OffsetDateTime) {
            value = Timestamp.from(((OffsetDateTime) value).toInstant());
        } else if (value instanceof ZonedDateTime) {
            value = Timestamp.from(((ZonedDateTime) value).toInstant());
        } else if (value instanceof Instant) {
            value = Timestamp.from((Instant) value);
        }
        Class<?> target = wrapper(type);
        if (target.isInstance(value)) {
            return value;
        }
        if (target == String.class) {
            return String.valueOf(value);
        }
        if (value instanceof String && Number.class.isAssignableFrom(target)) {
            String text = ((String) value).trim();
            if (text.length() == 0) {
                return null;
            }
            value = new BigDecimal(text);
        }
        if (value instanceof Boolean && Number.class.isAssignableFrom(target)) {
            value = ((Boolean) value).booleanValue() ? 1 : 0;
        }
        if (value instanceof java.util.Date && (target == Long.class)) {
            return ((java.util.Date) value).getTime();
        }
        if (value instanceof Number) {
            Number number = (Number) value;
            if (target == Integer.class) {
                return number.intValue();
            } else if (target == Long.class) {
                return number.longValue();
            } else if (target == Short.class) {
                return number.shortValue();
            } else if (target == Byte.class) {
                return number.byteValue();
            } else if (target == Double.class) {
                return number.doubleValue();
            } else if (target == Float.class) {
                return number.floatValue();
            } else if (target == BigDecimal.class) {
                return new BigDecimal(number.toString());
            } else if (target == BigInteger.class) {
                return new BigDecimal(number.toString()).toBigInteger();
            } else if (target == Boolean.class) {
                return number.intValue() != 0;
            }
        }
        if (target == Boolean.class && value instanceof String) {
            String text = ((String) value).trim();
            return "Y".equalsIgnoreCase(text) || "T".equalsIgnoreCase(text) || "1".equals(text)
                || "true".equalsIgnoreCase(text) || "yes".equalsIgnoreCase(text);
        }
        if (target == Character.class && value instanceof String) {
            String text = (String) value;
            return text.length() == 0 ? null : Character.valueOf(text.charAt(0));
        }
        if (value instanceof java.util.Date) {
            long time = ((java.util.Date) value).getTime();
            if (target == Timestamp.class) {
                return new Timestamp(time);
            } else if (target == java.sql.Date.class) {
                return new java.sql.Date(time);
            } else if (target == java.util.Date.class) {
                return new java.util.Date(time);
            }
        }
        throw new SQLException("Column " + column + " (" + value.getClass().getName() + ") cannot fill a field of type "
            + type.getName());
    }

    private static Class<?> wrapper(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) {
            return Integer.class;
        } else if (type == long.class) {
            return Long.class;
        } else if (type == boolean.class) {
            return Boolean.class;
        } else if (type == double.class) {
            return Double.class;
        } else if (type == float.class) {
            return Float.class;
        } else if (type == short.class) {
            return Short.class;
        } else if (type == byte.class) {
            return Byte.class;
        } else if (type == char.class) {
            return Character.class;
        }
        return type;
    }

    private static String readClob(Clob clob) throws SQLException {
        try {
            Reader reader = clob.getCharacterStream();
            try {
                StringBuilder text = new StringBuilder();
                char[] buffer = new char[4096];
                int n;
                while ((n = reader.read(buffer)) != -1) {
                    text.append(buffer, 0, n);
                }
                return text.toString();
            } finally {
                reader.close();
            }
        } catch (IOException e) {
            throw new SQLException("Cannot read a character column", e);
        }
    }

    private static byte[] readBlob(Blob blob) throws SQLException {
        try {
            InputStream in = blob.getBinaryStream();
            try {
                java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    bytes.write(buffer, 0, n);
                }
                return bytes.toByteArray();
            } finally {
                in.close();
            }
        } catch (IOException e) {
            throw new SQLException("Cannot read a binary column", e);
        }
    }
}
