/* Stand-in for the inventory server's API: key of an association role instance. */
package com.pellero.udc.services;

import java.io.Serializable;

public class RoleInstanceKey implements Serializable {

    private static final long serialVersionUID = 1L;

    /** The key of a role instance that has none yet. */
    public static final RoleInstanceKey NULL = new RoleInstanceKey();

    private int id;

    /** Builds the empty key; also used by the XML binding. */
    private RoleInstanceKey() {
    }

    @Override
    public boolean equals(Object other) {
        return other != null && other.getClass() == getClass() && ((RoleInstanceKey) other).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
