/* Stand-in for the inventory server's API: value bean for the profile of a user on a database (fields and accessors the module uses). */
package com.pellero.middle.transport;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlTransient;

@XmlAccessorType(XmlAccessType.FIELD)
public class UserDbProfileItem implements XngObject {

    private static final long serialVersionUID = 1L;

    public String DB_NAME;
    public int PROFILE_INST_ID;
    public int USER_INST_ID;
    private String databaseName;
    @XmlTransient
    private boolean newItem;

    public UserDbProfileItem() {
    }

    public void setDB_NAME(String value) {
        this.DB_NAME = value;
    }

    public void setPROFILE_INST_ID(int value) {
        this.PROFILE_INST_ID = value;
    }

    public void setUSER_INST_ID(int value) {
        this.USER_INST_ID = value;
    }

    public void setDatabaseName(String value) {
        this.databaseName = value;
    }

    public void setNew(boolean newItem) {
        this.newItem = newItem;
    }
}
