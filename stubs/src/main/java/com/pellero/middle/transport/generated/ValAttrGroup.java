/* Stand-in for the inventory server's API: generated bean for the user-defined attribute group table; fields and accessors the module uses. */
package com.pellero.middle.transport.generated;

import com.pellero.middle.transport.TransportObject;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/** Bound to XML field by field, like the module's own wrappers of it. */
@XmlAccessorType(XmlAccessType.FIELD)
public class ValAttrGroup extends TransportObject {

    private static final long serialVersionUID = 1L;

    public static final String table_name = "VAL_ATTR_GROUP";
    public static final String[] keyNames = { "GROUP_INST_ID" };

    public int GROUP_INST_ID;

    public ValAttrGroup() {
    }

    @Override
    public String getTableName() {
        return table_name;
    }

    @Override
    public String[] getPrimaryKeys() {
        return keyNames;
    }
}
