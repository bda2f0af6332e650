/* Stand-in for the inventory server's API: key of a UDC attribute instance. */
package com.pellero.udc.services;

import java.io.Serializable;

public class AttributeInstanceKey implements Serializable {

    private static final long serialVersionUID = 1L;

    /** The key of an attribute instance that has none yet. */
    public static final AttributeInstanceKey NULL = new AttributeInstanceKey();

    private int id;

    /** Builds the empty key; also used by the XML binding. */
    private AttributeInstanceKey() {
    }

    @Override
    public boolean equals(Object other) {
        return other != null && other.getClass() == getClass() && ((AttributeInstanceKey) other).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    @Override
    public String toString() {
        return "AttributeInstanceKey(" + id + ")";
    }
}
