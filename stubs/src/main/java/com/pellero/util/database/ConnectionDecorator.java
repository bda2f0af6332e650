/* Stand-in for the inventory server's API: wraps a JDBC connection so its use can be traced. */
package com.pellero.util.database;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;

import com.pellero.util.LoggerFactory;

/**
 * The returned connection forwards every call to the real one; at debug level it logs each call
 * (with the SQL text for prepareStatement/prepareCall and the like) and the closing of the
 * connection.
 */
public final class ConnectionDecorator implements InvocationHandler {

    private static final LoggerFactory.Logger log = LoggerFactory.getLogger(ConnectionDecorator.class);

    private final Connection connection;

    private ConnectionDecorator(Connection connection) {
        this.connection = connection;
    }

    public static Connection getInstance(Connection connection) {
        return (Connection) Proxy.newProxyInstance(ConnectionDecorator.class.getClassLoader(),
                                                   new Class<?>[] {Connection.class},
                                                   new ConnectionDecorator(connection));
    }

    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        String name = method.getName();
        if (args == null && name.equals("hashCode")) {
            return System.identityHashCode(proxy);
        }
        if (args != null && args.length == 1 && name.equals("equals")) {
            return proxy == args[0];
        }
        if (args == null && name.equals("toString")) {
            return "ConnectionDecorator@" + Integer.toHexString(System.identityHashCode(proxy)) + "[" + connection + "]";
        }
        if (log.isDebugEnabled()) {
            if (args != null && args.length > 0 && args[0] instanceof String) {
                log.debug("Connection " + System.identityHashCode(proxy) + " " + name + ": " + args[0]);
            } else {
                log.debug("Connection " + System.identityHashCode(proxy) + " " + name);
            }
        }
        try {
            return method.invoke(connection, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
