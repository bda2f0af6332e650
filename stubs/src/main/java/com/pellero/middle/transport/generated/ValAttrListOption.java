/* Stand-in for the inventory server's API: generated bean for a pick-list choice of a user-defined attribute; fields and accessors the module uses. */
package com.pellero.middle.transport.generated;

import com.pellero.middle.transport.TransportObject;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/** Bound to XML field by field, like the module's own wrappers of it. */
@XmlAccessorType(XmlAccessType.FIELD)
public class ValAttrListOption extends TransportObject {

    private static final long serialVersionUID = 1L;

    public static final String table_name = "VAL_ATTR_LIST_OPTION";
    public static final String[] keyNames = { "VAL_ATTR_INST_ID", "CHOICE_NAME" };

    public int VAL_ATTR_INST_ID;
    public String CHOICE_NAME;
    public int SEQ_NBR;
    public boolean dirtyVAL_ATTR_INST_ID;
    public boolean dirtyCHOICE_NAME;
    public boolean dirtySEQ_NBR;

    public ValAttrListOption() {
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

    public String getCHOICE_NAME() {
        return CHOICE_NAME;
    }
}
