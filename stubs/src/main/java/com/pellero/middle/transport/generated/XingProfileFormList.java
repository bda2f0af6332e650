/* Stand-in for the inventory server's API: generated bean for a pick-list value of a profile form field; fields and accessors the module uses. */
package com.pellero.middle.transport.generated;

import com.pellero.middle.transport.TransportObject;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/** Bound to XML field by field, like the module's own wrappers of it. */
@XmlAccessorType(XmlAccessType.FIELD)
public class XingProfileFormList extends TransportObject {

    private static final long serialVersionUID = 1L;

    public static final String table_name = "XING_PROFILE_FORM_LIST";
    public static final String[] keyNames = { "FIELD_INST_ID", "LOCALE", "PROFILE_INST_ID", "VALUE" };

    public int FIELD_INST_ID;
    public String LOCALE;
    public int PROFILE_INST_ID;
    public String VALUE;
    public boolean dirtyFIELD_INST_ID;
    public boolean dirtyLOCALE;
    public boolean dirtyPROFILE_INST_ID;
    public boolean dirtyVALUE;

    public XingProfileFormList() {
    }

    @Override
    public String getTableName() {
        return table_name;
    }

    @Override
    public String[] getPrimaryKeys() {
        return keyNames;
    }

    public int getFIELD_INST_ID() {
        return FIELD_INST_ID;
    }

    public String getLOCALE() {
        return LOCALE;
    }

    public int getPROFILE_INST_ID() {
        return PROFILE_INST_ID;
    }

    public String getVALUE() {
        return VALUE;
    }

    /** Marks every column as changed (true) or unchanged (false). */
    public void setDirtyFlags(boolean state) {
        dirtyFIELD_INST_ID = state;
        dirtyLOCALE = state;
        dirtyPROFILE_INST_ID = state;
        dirtyVALUE = state;
    }
}
