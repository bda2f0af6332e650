/* Stand-in for the inventory server's API: key of a UDC attribute group instance. */
package com.pellero.udc.services;

import java.io.Serializable;

public class AttributeGroupInstanceKey implements Serializable {

    private static final long serialVersionUID = 1L;

    private int id;

    /** For the XML binding, which builds beans through a no-arg constructor. */
    private AttributeGroupInstanceKey() {
    }

    public AttributeGroupInstanceKey(int id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object other) {
        return other != null && other.getClass() == getClass() && ((AttributeGroupInstanceKey) other).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    @Override
    public String toString() {
        return "AttributeGroupInstanceKey(" + id + ")";
    }
}
