/* Stand-in for the inventory server's API: generated bean for the user/profile/domain mapping table; fields and accessors the module uses. */
package com.pellero.middle.transport.generated;

import com.pellero.middle.transport.TransportObject;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/** Bound to XML field by field, like the module's own wrappers of it. */
@XmlAccessorType(XmlAccessType.FIELD)
public class UserProfileDomainMap extends TransportObject {

    private static final long serialVersionUID = 1L;

    public static final String table_name = "USER_PROFILE_DOMAIN_MAP";
    public static final String[] keyNames = { "USER_INST_ID", "PROFILE_INST_ID", "DOMAIN_INST_ID" };

    public int USER_INST_ID;
    public int PROFILE_INST_ID;
    public int DOMAIN_INST_ID;
    public String IS_QUERY_DOMAIN;
    private boolean modified;

    public UserProfileDomainMap() {
    }

    @Override
    public String getTableName() {
        return table_name;
    }

    @Override
    public String[] getPrimaryKeys() {
        return keyNames;
    }

    public int getUSER_INST_ID() {
        return USER_INST_ID;
    }

    public void setUSER_INST_ID(int USER_INST_ID) {
        this.USER_INST_ID = USER_INST_ID;
    }

    public void setPROFILE_INST_ID(int PROFILE_INST_ID) {
        this.PROFILE_INST_ID = PROFILE_INST_ID;
    }

    public int getDOMAIN_INST_ID() {
        return DOMAIN_INST_ID;
    }

    public void setIS_QUERY_DOMAIN(String IS_QUERY_DOMAIN) {
        this.IS_QUERY_DOMAIN = IS_QUERY_DOMAIN;
    }

    public void setModified(boolean modified) {
        this.modified = modified;
    }
}
