/* Stand-in for the inventory server's API: generated bean for a user profile row (PROFILE_INST); fields and accessors the module uses. */
package com.pellero.middle.transport.generated;

import com.pellero.middle.transport.TransportObject;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/** Bound to XML field by field, like the module's own wrappers of it. */
@XmlAccessorType(XmlAccessType.FIELD)
public class ProfileInst extends TransportObject {

    private static final long serialVersionUID = 1L;

    public static final String table_name = "PROFILE_INST";
    public static final String[] keyNames = { "PROFILE_INST_ID" };

    public int PROFILE_INST_ID;
    public String PROFILE_NAME;

    public ProfileInst() {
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

    public String getPROFILE_NAME() {
        return PROFILE_NAME;
    }
}
