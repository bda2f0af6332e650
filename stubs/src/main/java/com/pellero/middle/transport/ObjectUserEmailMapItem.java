/* Stand-in for the inventory server's API: value bean for a user e-mail recipient of an object (fields and accessors the module uses). */
package com.pellero.middle.transport;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlTransient;

@XmlAccessorType(XmlAccessType.FIELD)
public class ObjectUserEmailMapItem implements XngObject {

    private static final long serialVersionUID = 1L;

    public String EMAIL_ADDR;
    @XmlTransient
    public boolean dirtyEMAIL_ADDR;
    public int USER_INST_ID;
    @XmlTransient
    public boolean dirtyUSER_INST_ID;
    public String USER_NAME;

    public ObjectUserEmailMapItem() {
    }

    public int getUSER_INST_ID() {
        return USER_INST_ID;
    }

    public void setUSER_INST_ID(int value) {
        this.USER_INST_ID = value;
    }

    public String getUSER_NAME() {
        return USER_NAME;
    }
}
