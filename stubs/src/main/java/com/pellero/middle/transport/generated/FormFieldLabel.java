/* Stand-in for the inventory server's API: generated bean for a localized label of a form field; fields and accessors the module uses. */
package com.pellero.middle.transport.generated;

import com.pellero.middle.transport.TransportObject;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/** Bound to XML field by field, like the module's own wrappers of it. */
@XmlAccessorType(XmlAccessType.FIELD)
public class FormFieldLabel extends TransportObject {

    private static final long serialVersionUID = 1L;

    public static final String table_name = "FORM_FIELD_LABEL";
    public static final String[] keyNames = { "FIELD_INST_ID", "LOCALE" };

    public int FIELD_INST_ID;
    public String LOCALE;
    public String LABEL;

    public FormFieldLabel() {
    }

    @Override
    public String getTableName() {
        return table_name;
    }

    @Override
    public String[] getPrimaryKeys() {
        return keyNames;
    }

    public String getLOCALE() {
        return LOCALE;
    }

    public String getLABEL() {
        return LABEL;
    }
}
