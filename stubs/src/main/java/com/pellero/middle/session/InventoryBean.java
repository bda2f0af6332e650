/* Stand-in for the inventory server: common base of the session-bean stand-ins, which work on the calling session's inventory database. */
package com.pellero.middle.session;

import java.rmi.RemoteException;

import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.helper.jdbc.generated.BeanRowMapper;
import com.pellero.middle.helper.jdbc.generated.BeanRowWriter;
import com.pellero.middle.transport.TransportObject;

/**
 * Each call takes a connection of the session's inventory database (inside a container transaction
 * the transaction's own) and closes it when done. Failures reach the caller as RemoteException, as
 * they would through a remote bean.
 * <p>
 * Rows are written through one generic store ({@link BeanRowWriter}): a bean's fields fill the
 * columns of the same names; a new instance gets its id from the inventory's one sequence (INST_SEQ),
 * so an id names one object whatever its table.
 */
public abstract class InventoryBean {

    /** Work done on a connection of the session's inventory database. */
    protected interface Work<T> {
        T run(ConnectionJDBC connection) throws Exception;
    }

    /** Runs the work on a connection of the session's inventory database, then closes the connection. */
    protected static <T> T withConnection(ClientSession session, Work<T> work) throws RemoteException {
        ConnectionJDBC connection = session.getConnection();
        try {
            return work.run(connection);
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new RemoteException(e.getMessage(), e);
        } finally {
            connection.closeConnection();
        }
    }

    /**
     * The first row of the query (positional parameters) as a new item of the given type, its
     * fields filled from the columns of the same names; null when there is no row.
     */
    protected static <T> T readItem(ClientSession session, final Class<T> type, final String sql,
                                    final Object... params) throws RemoteException {
        return withConnection(session, new Work<T>() {
            public T run(ConnectionJDBC connection) throws Exception {
                T[] rows = BeanRowMapper.query(connection.getConnection(), type, sql, params);
                return rows.length == 0 ? null : rows[0];
            }
        });
    }

    /** Every row of the query (positional parameters) as new items of the given type. */
    protected static <T> T[] readItems(ClientSession session, final Class<T> type, final String sql,
                                       final Object... params) throws RemoteException {
        return withConnection(session, new Work<T[]>() {
            public T[] run(ConnectionJDBC connection) throws Exception {
                return BeanRowMapper.query(connection.getConnection(), type, sql, params);
            }
        });
    }

    /**
     * Inserts the bean as a new row of the table; with an id column the row's id comes from the
     * inventory's sequence and is returned (else 0).
     */
    protected static int insertRow(ClientSession session, final String table, final Object bean, final String idColumn)
        throws RemoteException {
        return withConnection(session, new Work<Integer>() {
            public Integer run(ConnectionJDBC connection) throws Exception {
                return BeanRowWriter.insert(connection.getConnection(), table, bean, idColumn);
            }
        });
    }

    /** Inserts a validation-table row into its own table; returns the row as stored. */
    protected static <T extends TransportObject> T addRow(ClientSession session, T row, String idColumn)
        throws RemoteException {
        insertRow(session, row.getTableName(), row, idColumn);
        return row;
    }

    /** Deletes a validation-table row, found by its table's key columns. */
    protected static void deleteRow(ClientSession session, final TransportObject row) throws RemoteException {
        withConnection(session, new Work<Integer>() {
            public Integer run(ConnectionJDBC connection) throws Exception {
                return BeanRowWriter.delete(connection.getConnection(), row);
            }
        });
    }

    /** Deletes the rows of the table whose key columns hold the given values; returns how many. */
    protected static int deleteRows(ClientSession session, final String table, final String[] keyColumns,
                                    final Object... keyValues) throws RemoteException {
        return withConnection(session, new Work<Integer>() {
            public Integer run(ConnectionJDBC connection) throws Exception {
                return BeanRowWriter.delete(connection.getConnection(), table, keyColumns, keyValues);
            }
        });
    }
}
