/* Stand-in for the inventory server's API: generated bean for a user's profile on a database; fields and accessors the module uses. */
package com.pellero.middle.transport.generated;

import com.pellero.middle.transport.TransportObject;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/** Bound to XML field by field, like the module's own wrappers of it. */
@XmlAccessorType(XmlAccessType.FIELD)
public class UserDbProfile extends TransportObject {

    private static final long serialVersionUID = 1L;

    public static final String table_name = "USER_DB_PROFILE";
    public static final String[] keyNames = { "USER_INST_ID", "DB_NAME" };

    public int USER_INST_ID;
    public String DB_NAME;
    public int PROFILE_INST_ID;

    public UserDbProfile() {
    }

    @Override
    public String getTableName() {
        return table_name;
    }

    @Override
    public String[] getPrimaryKeys() {
        return keyNames;
    }

    public int getPROFILE_INST_ID() {
        return PROFILE_INST_ID;
    }
}
