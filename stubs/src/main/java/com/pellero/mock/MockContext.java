/* Stand-in for the application server: the mock container's JNDI names (homes, data sources, queues, the user transaction). */
package com.pellero.mock;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.Hashtable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.ejb.EJBHome;
import javax.ejb.EJBLocalHome;
import javax.naming.Context;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;
import javax.naming.OperationNotSupportedException;

/**
 * One name space for the whole container. What is not bound yet is deployed on first lookup:
 * <ul>
 * <li>an EJB home or local home interface, by its class name (a remote home) or by the JNDI name
 * of a local home listed in {@link #LOCAL_HOMES}: its bean class is the remote (or local)
 * interface's name plus "Bean";</li>
 * <li>xng/jdbc/NAME: the data source of database NAME ({@link MockDataSource});</li>
 * <li>xng/jms/queue/...: a queue; java:comp/DefaultJMSConnectionFactory: the connection factory;</li>
 * <li>java:comp/UserTransaction: the container's user transaction.</li>
 * </ul>
 */
public final class MockContext {

    static final String ADMIN_DATABASE = "xngAdmin";

    /** Local homes looked up by JNDI name, and their interfaces. */
    static final Map<String, String> LOCAL_HOMES = new ConcurrentHashMap<String, String>();
    static {
        LOCAL_HOMES.put("xng/ejb/common-utility/transactionUtilityLocal",
                        "com.pellero.util.transaction.TransactionUtilityLocalHome");
    }

    private static final Map<String, Object> bindings = new ConcurrentHashMap<String, Object>();

    private MockContext() {
    }

    static Context newContext() {
        InvocationHandler handler = (proxy, method, args) -> {
            switch (method.getName()) {
            case "lookup":
                return lookup(String.valueOf(args[0]));
            case "bind":
            case "rebind":
                bindings.put(String.valueOf(args[0]), args[1]);
                return null;
            case "unbind":
                bindings.remove(String.valueOf(args[0]));
                return null;
            case "close":
                return null;
            case "getEnvironment":
                return new Hashtable<Object, Object>();
            case "hashCode":
                return System.identityHashCode(proxy);
            case "equals":
                return proxy == args[0];
            case "toString":
                return "MockContext";
            default:
                throw new OperationNotSupportedException(method.getName() + " is not served by the mock container");
            }
        };
        return (Context) Proxy.newProxyInstance(MockContext.class.getClassLoader(),
                                                new Class<?>[] { Context.class }, handler);
    }

    static synchronized Object lookup(String name) throws NamingException {
        Object bound = bindings.get(name);
        if (bound == null) {
            bound = deploy(name);
            bindings.put(name, bound);
        }
        return bound;
    }

    /** Forgets every binding, so that the next lookups deploy anew. */
    static void clear() {
        bindings.clear();
    }

    private static Object deploy(String name) throws NamingException {
        if (name.equals("java:comp/UserTransaction")) {
            return MockTransactions.USER_TRANSACTION;
        }
        if (name.equals("java:comp/DefaultJMSConnectionFactory")) {
            return MockJms.connectionFactory();
        }
        if (name.startsWith("xng/jms/queue/")) {
            return MockJms.queue(name);
        }
        if (name.startsWith("xng/jdbc/")) {
            String database = name.substring("xng/jdbc/".length());
            if (database.equals("dataRepAdmin")) {
                // both admin data sources reach the one admin database
                return lookup("xng/jdbc/" + ADMIN_DATABASE);
            }
            return new MockDataSource(database, database.equals(ADMIN_DATABASE));
        }
        String className = LOCAL_HOMES.containsKey(name) ? LOCAL_HOMES.get(name) : name;
        try {
            Class<?> type = Class.forName(className);
            if (EJBHome.class.isAssignableFrom(type) || EJBLocalHome.class.isAssignableFrom(type)) {
                return MockBeans.deployHome(type);
            }
        } catch (ClassNotFoundException e) {
            // not a class name: nothing is bound there
        }
        throw new NameNotFoundException(name + " is not bound in the mock container");
    }
}
