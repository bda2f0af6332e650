/* Stand-in for the inventory server's API: gives the container's user transaction. */
package com.pellero.util.locator;

import javax.ejb.EJBException;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.transaction.UserTransaction;

/** Looks up {@value #USER_TRANSACTION_JNDI_NAME} through JNDI on each call. */
public class TransactionServiceLocator {

    static final String USER_TRANSACTION_JNDI_NAME = "java:comp/UserTransaction";

    TransactionServiceLocator() {
    }

    public UserTransaction getUserTransaction() {
        try {
            InitialContext context = new InitialContext();
            try {
                return (UserTransaction) context.lookup(USER_TRANSACTION_JNDI_NAME);
            } finally {
                context.close();
            }
        } catch (NamingException e) {
            throw new EJBException("JNDI lookup of " + USER_TRANSACTION_JNDI_NAME + " failed", e);
        }
    }
}
