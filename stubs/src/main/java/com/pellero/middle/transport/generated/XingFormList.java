/* Stand-in for the inventory server's API: generated bean for a pick-list value of a form field; fields and accessors the module uses. */
package com.pellero.middle.transport.generated;

import com.pellero.middle.transport.TransportObject;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/** Bound to XML field by field, like the module's own wrappers of it. */
@XmlAccessorType(XmlAccessType.FIELD)
public class XingFormList extends TransportObject {

    private static final long serialVersionUID = 1L;

    public static final String table_name = "XING_FORM_LIST";
    public static final String[] keyNames = { "FIELD_INST_ID", "VALUE" };

    public int FIELD_INST_ID;
    public String VALUE;
    public int REL_ORDER;
    public String rowId;
    public boolean dirtyFIELD_INST_ID;
    public boolean dirtyVALUE;
    public boolean dirtyREL_ORDER;

    public XingFormList() {
    }

    @Override
    public String getTableName() {
        return table_name;
    }

    @Override
    public String[] getPrimaryKeys() {
        return keyNames;
    }

    public void setFIELD_INST_ID(int FIELD_INST_ID) {
        this.FIELD_INST_ID = FIELD_INST_ID;
    }

    public String getVALUE() {
        return VALUE;
    }

    public int getREL_ORDER() {
        return REL_ORDER;
    }

    public void setREL_ORDER(int REL_ORDER) {
        this.REL_ORDER = REL_ORDER;
    }

    /** The row's instance id: its form field. */
    public int getInstId() {
        return FIELD_INST_ID;
    }

    /** Marks every column as changed (true) or unchanged (false). */
    public void setDirtyFlags(boolean state) {
        dirtyFIELD_INST_ID = state;
        dirtyVALUE = state;
        dirtyREL_ORDER = state;
    }
}
