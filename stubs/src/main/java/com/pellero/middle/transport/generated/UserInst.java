/* Stand-in for the inventory server's API: generated bean for a user row (USER_INST); fields and accessors the module uses. */
package com.pellero.middle.transport.generated;

import com.pellero.middle.transport.TransportObject;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/** Bound to XML field by field, like the module's own wrappers of it. */
@XmlAccessorType(XmlAccessType.FIELD)
public class UserInst extends TransportObject {

    private static final long serialVersionUID = 1L;

    public static final String table_name = "USER_INST";
    public static final String[] keyNames = { "USER_INST_ID" };

    public int USER_INST_ID;

    public UserInst() {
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
