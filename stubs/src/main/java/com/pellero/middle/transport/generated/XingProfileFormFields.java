/* Stand-in for the inventory server's API: generated bean for a form field as configured for a profile (XING_PROFILE_FORM_FIELDS); fields and accessors the module uses. */
package com.pellero.middle.transport.generated;

import com.pellero.middle.transport.TransportObject;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/** Bound to XML field by field, like the module's own wrappers of it. */
@XmlAccessorType(XmlAccessType.FIELD)
public class XingProfileFormFields extends TransportObject {

    private static final long serialVersionUID = 1L;

    public static final String table_name = "XING_PROFILE_FORM_FIELDS";
    public static final String[] keyNames = { "FIELD_INST_ID", "LOCALE", "PROFILE_INST_ID" };

    public int FIELD_INST_ID;
    public String LOCALE;
    public int PROFILE_INST_ID;
    public String FIELD_NAME;
    public String COLUMN_NAME;

    public XingProfileFormFields() {
    }

    public XingProfileFormFields(XingProfileFormFields source) {
        this.FIELD_INST_ID = source.FIELD_INST_ID;
        this.LOCALE = source.LOCALE;
        this.PROFILE_INST_ID = source.PROFILE_INST_ID;
        this.FIELD_NAME = source.FIELD_NAME;
        this.COLUMN_NAME = source.COLUMN_NAME;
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

    public String getFIELD_NAME() {
        return FIELD_NAME;
    }

    public void setCOLUMN_NAME(String COLUMN_NAME) {
        this.COLUMN_NAME = COLUMN_NAME;
    }
}
