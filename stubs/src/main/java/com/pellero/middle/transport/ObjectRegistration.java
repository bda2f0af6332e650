/* Stand-in for the inventory server's API: registry entry of an object class. */
package com.pellero.middle.transport;

public class ObjectRegistration implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    public String OBJECT_CLASS;

    public ObjectRegistration() {
    }

    public String getOBJECT_CLASS() {
        return OBJECT_CLASS;
    }
}
