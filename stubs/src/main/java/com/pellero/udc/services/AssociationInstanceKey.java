/* Stand-in for the inventory server's API: key of an association instance (its definition and instance id). */
package com.pellero.udc.services;

import java.io.Serializable;

public class AssociationInstanceKey implements Serializable {

    private static final long serialVersionUID = 1L;

    /** The key of an association instance that has none yet. */
    public static final AssociationInstanceKey NULL = new AssociationInstanceKey(0);

    private AssociationDefinitionKey type;
    private int id;

    /** For the XML binding, which builds beans through a no-arg constructor. */
    private AssociationInstanceKey() {
    }

    /** A key whose definition is not known. */
    public AssociationInstanceKey(int id) {
        this.id = id;
    }

    public AssociationInstanceKey(AssociationDefinitionKey type, int id) {
        this.type = type;
        this.id = id;
    }

    public AssociationDefinitionKey getType() {
        return type;
    }

    public int getID() {
        return id;
    }

    @Override
    public boolean equals(Object other) {
        if (other == null || other.getClass() != getClass()) {
            return false;
        }
        AssociationInstanceKey that = (AssociationInstanceKey) other;
        return id == that.id && (type == null ? that.type == null : type.equals(that.type));
    }

    @Override
    public int hashCode() {
        return 31 * (type == null ? 0 : type.hashCode()) + id;
    }

    @Override
    public String toString() {
        return "AssociationInstanceKey(" + (type == null ? "?" : String.valueOf(type.getID())) + ", " + id + ")";
    }
}
