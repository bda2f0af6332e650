/* Stand-in for the inventory server's API: entry point to the transaction service locator. */
package com.pellero.util.locator;

public final class TransactionLocator {

    private static final TransactionServiceLocator INSTANCE = new TransactionServiceLocator();

    private TransactionLocator() {
    }

    public static TransactionServiceLocator getInstance() {
        return INSTANCE;
    }
}
