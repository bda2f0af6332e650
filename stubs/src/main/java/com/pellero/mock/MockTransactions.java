/* Stand-in for the application server: the mock container's transactions (one per thread, over the JDBC connections it hands out). */
package com.pellero.mock;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.transaction.HeuristicMixedException;
import javax.transaction.NotSupportedException;
import javax.transaction.RollbackException;
import javax.transaction.Status;
import javax.transaction.SystemException;
import javax.transaction.UserTransaction;

/**
 * A transaction belongs to the thread that began it. While it is active, each data source hands
 * that thread one connection, without auto-commit, which the transaction commits or rolls back
 * and then closes. Work registered with {@link #afterCommit} (such as the delivery of a queued
 * message) runs only once the transaction has committed; a stateful bean called in the transaction
 * stays with it until it ends (see {@link MockBeans}).
 */
public final class MockTransactions {

    static final UserTransaction USER_TRANSACTION = new MockUserTransaction();

    private static final ThreadLocal<Tx> current = new ThreadLocal<Tx>();

    private MockTransactions() {
    }

    static final class Tx {
        final Map<String, Connection> connections = new LinkedHashMap<String, Connection>();
        final List<Runnable> afterCommit = new ArrayList<Runnable>();
        /** Runs once the transaction has ended, committed or rolled back (before the afterCommit work). */
        final List<Runnable> afterCompletion = new ArrayList<Runnable>();
        boolean rollbackOnly;
    }

    static Tx current() {
        return current.get();
    }

    /** Runs the work now when no transaction is active, else once the active one commits. */
    static void afterCommit(Runnable work) {
        Tx tx = current.get();
        if (tx == null) {
            work.run();
        } else {
            tx.afterCommit.add(work);
        }
    }

    static void setRollbackOnly() {
        Tx tx = current.get();
        if (tx == null) {
            throw new IllegalStateException("No transaction is active");
        }
        tx.rollbackOnly = true;
    }

    static boolean getRollbackOnly() {
        Tx tx = current.get();
        return tx != null && tx.rollbackOnly;
    }

    /**
     * Runs the work in a transaction of its own: the caller's transaction, if any, is suspended
     * meanwhile. An unchecked exception or Error rolls it back; otherwise it commits unless it
     * was marked for rollback.
     */
    static <T> T requiresNew(Callable<T> work) throws Exception {
        Tx suspended = current.get();
        current.set(new Tx());
        try {
            T result;
            try {
                result = work.call();
            } catch (RuntimeException | Error e) {
                end(false);
                throw e;
            } catch (Exception e) {
                end(!current.get().rollbackOnly);
                throw e;
            }
            if (current.get().rollbackOnly) {
                end(false);
            } else {
                end(true);
            }
            return result;
        } finally {
            current.set(suspended);
        }
    }

    /** Ends the thread's transaction: commits (or rolls back) and closes its connections. */
    private static void end(boolean commit) throws SystemException, HeuristicMixedException {
        Tx tx = current.get();
        current.remove();
        SQLException failure = null;
        for (Connection connection : tx.connections.values()) {
            try {
                if (commit && failure == null) {
                    connection.commit();
                } else {
                    connection.rollback();
                }
            } catch (SQLException e) {
                failure = e;
            } finally {
                try {
                    connection.close();
                } catch (SQLException e) {
                    // the connection is dropped either way
                }
            }
        }
        for (Runnable work : tx.afterCompletion) {
            work.run();
        }
        if (failure != null) {
            SystemException error = new SystemException("Transaction ended with an error: " + failure.getMessage());
            error.initCause(failure);
            throw error;
        }
        if (commit) {
            for (Runnable work : tx.afterCommit) {
                work.run();
            }
        }
    }

    private static final class MockUserTransaction implements UserTransaction {

        public void begin() throws NotSupportedException {
            if (current.get() != null) {
                throw new NotSupportedException("A transaction is already active on this thread");
            }
            current.set(new Tx());
        }

        public void commit() throws RollbackException, HeuristicMixedException, SystemException {
            Tx tx = current.get();
            if (tx == null) {
                throw new IllegalStateException("No transaction is active");
            }
            if (tx.rollbackOnly) {
                end(false);
                throw new RollbackException("The transaction was marked for rollback");
            }
            end(true);
        }

        public void rollback() throws SystemException {
            if (current.get() == null) {
                throw new IllegalStateException("No transaction is active");
            }
            try {
                end(false);
            } catch (HeuristicMixedException e) {
                throw new SystemException(e.getMessage());
            }
        }

        public void setRollbackOnly() {
            MockTransactions.setRollbackOnly();
        }

        public int getStatus() {
            Tx tx = current.get();
            if (tx == null) {
                return Status.STATUS_NO_TRANSACTION;
            }
            return tx.rollbackOnly ? Status.STATUS_MARKED_ROLLBACK : Status.STATUS_ACTIVE;
        }

        public void setTransactionTimeout(int seconds) {
            // transactions here do not time out
        }
    }
}
