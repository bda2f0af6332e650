/* Stand-in for the inventory server's API: class-name helper. */
package com.pellero.util;

public final class ClassUtil {

    private ClassUtil() {
    }

    /** The object's class name without its package, e.g. "Outer$Inner" for a.b.Outer$Inner. */
    public static String getClassName(Object object) {
        String name = object.getClass().getName();
        return name.substring(name.lastIndexOf('.') + 1);
    }
}
