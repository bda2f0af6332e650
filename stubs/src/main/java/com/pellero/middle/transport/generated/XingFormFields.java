/* Stand-in for the inventory server's API: generated bean for a configurable form field (XING_FORM_FIELDS); fields and accessors the module uses. */
package com.pellero.middle.transport.generated;

import com.pellero.middle.transport.TransportObject;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/** Bound to XML field by field, like the module's own wrappers of it. */
@XmlAccessorType(XmlAccessType.FIELD)
public class XingFormFields extends TransportObject {

    private static final long serialVersionUID = 1L;

    public static final String table_name = "XING_FORM_FIELDS";
    public static final String[] keyNames = { "FIELD_INST_ID" };

    public int FIELD_INST_ID;
    public String COLUMN_NAME;

    public XingFormFields() {
    }

    @Override
    public String getTableName() {
        return table_name;
    }

    @Override
    public String[] getPrimaryKeys() {
        return keyNames;
    }

    public String getCOLUMN_NAME() {
        return COLUMN_NAME;
    }
}
