/* Stand-in for the inventory server's API: key of a UDC instance (its definition and instance id). */
package com.pellero.udc.services;

import java.io.Serializable;

public class UDCInstanceKey implements Serializable {

    private static final long serialVersionUID = 1L;

    /** The key of an instance that has none yet. */
    public static final UDCInstanceKey NULL = new UDCInstanceKey(0);

    private UDCDefinitionKey type;
    private int id;

    /** For subclasses and for the XML binding, which builds beans through a no-arg constructor. */
    protected UDCInstanceKey() {
    }

    /** A key whose definition is not known. */
    public UDCInstanceKey(int id) {
        this.id = id;
    }

    public UDCInstanceKey(UDCDefinitionKey type, int id) {
        this.type = type;
        this.id = id;
    }

    public UDCDefinitionKey getType() {
        return type;
    }

    public void setType(UDCDefinitionKey type) {
        this.type = type;
    }

    public int getID() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object other) {
        if (other == null || other.getClass() != getClass()) {
            return false;
        }
        UDCInstanceKey that = (UDCInstanceKey) other;
        return id == that.id && (type == null ? that.type == null : type.equals(that.type));
    }

    @Override
    public int hashCode() {
        return 31 * (type == null ? 0 : type.hashCode()) + id;
    }

    @Override
    public String toString() {
        return "UDCInstanceKey(" + (type == null ? "?" : String.valueOf(type.getID())) + ", " + id + ")";
    }
}
