/* Stand-in for the inventory server's API: key of an association definition (its definition id). */
package com.pellero.udc.services;

import java.io.Serializable;

public class AssociationDefinitionKey implements Serializable {

    private static final long serialVersionUID = 1L;

    /** The key of a definition that has none yet. */
    public static final AssociationDefinitionKey NULL = new AssociationDefinitionKey(0);

    private int id;

    /** For the XML binding, which builds beans through a no-arg constructor. */
    private AssociationDefinitionKey() {
    }

    public AssociationDefinitionKey(int id) {
        this.id = id;
    }

    public int getID() {
        return id;
    }

    @Override
    public boolean equals(Object other) {
        return other != null && other.getClass() == getClass() && ((AssociationDefinitionKey) other).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    @Override
    public String toString() {
        return "AssociationDefinitionKey(" + id + ")";
    }
}
