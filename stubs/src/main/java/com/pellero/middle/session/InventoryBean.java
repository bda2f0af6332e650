/* Stand-in for the inventory server: common base of the session-bean stand-ins, which work on the calling session's inventory database. */
package com.pellero.middle.session;

import java.rmi.RemoteException;

import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.helper.jdbc.generated.BeanRowMapper;

/**
 * Each call takes a connection of the session's inventory database (inside a container transaction
 * the transaction's own) and closes it when done. Failures reach the caller as RemoteException, as
 * they would through a remote bean.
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
}
