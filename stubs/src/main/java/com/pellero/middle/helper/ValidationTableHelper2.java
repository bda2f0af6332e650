/* Stand-in for the inventory server's API: reader of validation-table rows by row id (members the module uses). */
package com.pellero.middle.helper;

import java.lang.reflect.Field;
import java.sql.SQLException;

import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.helper.jdbc.generated.BeanRowMapper;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.TransportObject;

public class ValidationTableHelper2 {

    /**
     * Reads, on the session's connection, the row of the item's table whose ROWID is the item's
     * rowId, into a new object of the item's class; null when there is no such row.
     */
    public static TransportObject getItem(ClientSession session, TransportObject item) throws SQLException {
        Object rowId = readRowId(item);
        ConnectionJDBC connection = session.getConnection();
        try {
            TransportObject[] rows = BeanRowMapper.query(connection.getConnection(), item.getClass(),
                                                         "SELECT * FROM " + item.getTableName() + " WHERE ROWID = ?",
                                                         new Object[] {rowId});
            return rows.length == 0 ? null : rows[0];
        } finally {
            connection.closeConnection();
        }
    }

    private static Object readRowId(Object item) {
        for (Class<?> c = item.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField("rowId");
                field.setAccessible(true);
                return field.get(item);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException("Cannot read the rowId of " + item.getClass().getName(), e);
            }
        }
        throw new IllegalStateException(item.getClass().getName() + " has no rowId");
    }
}
