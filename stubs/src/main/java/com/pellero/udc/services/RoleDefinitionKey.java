/* Stand-in for the inventory server's API: key of an association role definition. */
package com.pellero.udc.services;

import java.io.Serializable;

public class RoleDefinitionKey implements Serializable {

    private static final long serialVersionUID = 1L;

    private int id;

    /** For the XML binding, which builds beans through a no-arg constructor. */
    private RoleDefinitionKey() {
    }

    public RoleDefinitionKey(int id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object other) {
        return other != null && other.getClass() == getClass() && ((RoleDefinitionKey) other).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
