/* Stand-in for the inventory server's API: value bean for a user (fields and accessors the module uses). */
package com.pellero.middle.transport;

import com.pellero.middle.transport.generated.UserInst;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlTransient;

@XmlAccessorType(XmlAccessType.FIELD)
public class UserInstItem extends TransportObject {

    private static final long serialVersionUID = 1L;

    public static final String table_name = "USER_INST";
    public static final String[] keyNames = { "USER_INST_ID" };

    public int USER_INST_ID;
    @XmlTransient
    public boolean dirtyUSER_INST_ID;
    public String USER_NAME;
    @XmlTransient
    public boolean dirtyUSER_NAME;

    public UserInstItem() {
    }

    public UserInstItem(UserInst source) {
        copyFields(source, this);
    }

    public String getTableName() {
        return table_name;
    }

    public String[] getPrimaryKeys() {
        return keyNames;
    }

    public int getObjectType() {
        return 330;
    }

    public int getUSER_INST_ID() {
        return USER_INST_ID;
    }

    public String getUSER_NAME() {
        return USER_NAME;
    }

    public void setUSER_NAME(String value) {
        this.USER_NAME = value;
    }
}
