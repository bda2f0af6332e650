/* Stand-in for the inventory server's API: root of the keys that identify exported/imported objects. */
package com.pellero.middle.key;

import java.io.Serializable;

public class XngKey implements Serializable {

    private static final long serialVersionUID = 1L;

    /** The key of an object that has none. */
    public static final XngKey NULL = new XngKey();

    @Override
    public boolean equals(Object other) {
        return other != null && other.getClass() == getClass();
    }

    @Override
    public int hashCode() {
        return getClass().getName().hashCode();
    }
}
