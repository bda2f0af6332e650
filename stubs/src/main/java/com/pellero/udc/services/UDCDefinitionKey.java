/* Stand-in for the inventory server's API: key of a UDC definition (its definition id). */
package com.pellero.udc.services;

import java.io.Serializable;

public class UDCDefinitionKey implements Serializable {

    private static final long serialVersionUID = 1L;

    /** The key of a definition that has none yet. */
    public static final UDCDefinitionKey NULL = new UDCDefinitionKey(0);

    private int id;

    /** For the XML binding, which builds beans through a no-arg constructor. */
    private UDCDefinitionKey() {
    }

    public UDCDefinitionKey(int id) {
        this.id = id;
    }

    public int getID() {
        return id;
    }

    @Override
    public boolean equals(Object other) {
        return other != null && other.getClass() == getClass() && ((UDCDefinitionKey) other).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    @Override
    public String toString() {
        return "UDCDefinitionKey(" + id + ")";
    }
}
