/* Stand-in for the inventory server's API: key of a UDC attribute definition. */
package com.pellero.udc.services;

import java.io.Serializable;

public class AttributeDefinitionKey implements Serializable {

    private static final long serialVersionUID = 1L;

    /** The key of an attribute definition that has none yet. */
    public static final AttributeDefinitionKey NULL = new AttributeDefinitionKey(0);

    private int id;

    /** For the XML binding, which builds beans through a no-arg constructor. */
    private AttributeDefinitionKey() {
    }

    public AttributeDefinitionKey(int id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object other) {
        return other != null && other.getClass() == getClass() && ((AttributeDefinitionKey) other).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
