/* Stand-in for the inventory server's API: value bean for a user data type (fields and accessors the module uses). */
package com.pellero.middle.transport;

import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.generated.UserDataType;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlTransient;

@XmlAccessorType(XmlAccessType.FIELD)
public class UserDataTypeItem extends TransportObject {

    private static final long serialVersionUID = 1L;

    public static final String table_name = "USER_DATA_TYPE";
    public static final String[] keyNames = { "DATA_TYPE_INST_ID" };

    public int DATA_TYPE_INST_ID;
    @XmlTransient
    public boolean dirtyDATA_TYPE_INST_ID;
    public String NAME;
    @XmlTransient
    public boolean dirtyNAME;

    public UserDataTypeItem() {
    }

    public UserDataTypeItem(UserDataType source) {
        copyFields(source, this);
    }

    public String getTableName() {
        return table_name;
    }

    public String[] getPrimaryKeys() {
        return keyNames;
    }

    public int getObjectType() {
        return 329;
    }

    public XngKey getXngKey() {
        XngInstanceKey key = new XngInstanceKey();
        key.setObjectTypeId(getObjectType());
        key.setInstId(DATA_TYPE_INST_ID);
        return key;
    }

    public void setDATA_TYPE_INST_ID(int value) {
        this.DATA_TYPE_INST_ID = value;
    }

    public void setNAME(String value) {
        this.NAME = value;
    }

    public int getInstId() {
        return DATA_TYPE_INST_ID;
    }
}
