/* Stand-in for the inventory server's API: generated bean for an object registry row (object type to class); fields and accessors the module uses. */
package com.pellero.middle.transport.generated;

import com.pellero.middle.transport.TransportObject;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/** Bound to XML field by field, like the module's own wrappers of it. */
@XmlAccessorType(XmlAccessType.FIELD)
public class ObjectRegistry extends TransportObject {

    private static final long serialVersionUID = 1L;

    public static final String table_name = "OBJECT_REGISTRY";
    public static final String[] keyNames = { "OBJECT_TYPE_ID" };

    public int OBJECT_TYPE_ID;
    public String OBJECT_CLASS;

    public ObjectRegistry() {
    }

    @Override
    public String getTableName() {
        return table_name;
    }

    @Override
    public String[] getPrimaryKeys() {
        return keyNames;
    }

    public String getOBJECT_CLASS() {
        return OBJECT_CLASS;
    }
}
