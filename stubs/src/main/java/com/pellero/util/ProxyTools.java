/* Stand-in for the inventory server's API: builds dynamic proxies. */
package com.pellero.util;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.LinkedHashSet;
import java.util.Set;

public final class ProxyTools {

    private ProxyTools() {
    }

    /** A proxy implementing every interface of target's class and its superclasses. */
    public static Object createProxy(Object target, InvocationHandler handler) {
        Set<Class<?>> interfaces = new LinkedHashSet<Class<?>>();
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            for (Class<?> each : type.getInterfaces()) {
                interfaces.add(each);
            }
        }
        return Proxy.newProxyInstance(target.getClass().getClassLoader(),
                                      interfaces.toArray(new Class<?>[interfaces.size()]), handler);
    }
}
