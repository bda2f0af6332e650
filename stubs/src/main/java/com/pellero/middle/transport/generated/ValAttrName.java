/* Stand-in for the inventory server's API: generated bean for the user-defined attribute table; fields and accessors the module uses. */
package com.pellero.middle.transport.generated;

import com.pellero.middle.transport.TransportObject;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/** Bound to XML field by field, like the module's own wrappers of it. */
@XmlAccessorType(XmlAccessType.FIELD)
public class ValAttrName extends TransportObject {

    private static final long serialVersionUID = 1L;

    public static final String table_name = "VAL_ATTR_NAME";
    public static final String[] keyNames = { "VAL_ATTR_INST_ID" };

    public int VAL_ATTR_INST_ID;
    public String ATTR_NAME;
    public String GROUP_NAME;

    public ValAttrName() {
    }

    public ValAttrName(ValAttrName source) {
        this.VAL_ATTR_INST_ID = source.VAL_ATTR_INST_ID;
        this.ATTR_NAME = source.ATTR_NAME;
        this.GROUP_NAME = source.GROUP_NAME;
    }

    @Override
    public String getTableName() {
        return table_name;
    }

    @Override
    public String[] getPrimaryKeys() {
        return keyNames;
    }

    public int getVAL_ATTR_INST_ID() {
        return VAL_ATTR_INST_ID;
    }

    public void setVAL_ATTR_INST_ID(int VAL_ATTR_INST_ID) {
        this.VAL_ATTR_INST_ID = VAL_ATTR_INST_ID;
    }

    public String getATTR_NAME() {
        return ATTR_NAME;
    }

    public void setATTR_NAME(String ATTR_NAME) {
        this.ATTR_NAME = ATTR_NAME;
    }

    public String getGROUP_NAME() {
        return GROUP_NAME;
    }

    public void setGROUP_NAME(String GROUP_NAME) {
        this.GROUP_NAME = GROUP_NAME;
    }
}
