/* Stand-in for the inventory server's API: key of a UDC attribute group definition. */
package com.pellero.udc.services;

import java.io.Serializable;

public class AttributeGroupDefinitionKey implements Serializable {

    private static final long serialVersionUID = 1L;

    /** The key of a group definition that has none yet. */
    public static final AttributeGroupDefinitionKey NULL = new AttributeGroupDefinitionKey();

    private int id;

    /** Builds the empty key; also used by the XML binding. */
    private AttributeGroupDefinitionKey() {
    }

    @Override
    public boolean equals(Object other) {
        return other != null && other.getClass() == getClass() && ((AttributeGroupDefinitionKey) other).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
