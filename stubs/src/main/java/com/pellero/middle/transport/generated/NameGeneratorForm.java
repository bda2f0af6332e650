/* Stand-in for the inventory server's API: generated bean for the name generator form table; fields and accessors the module uses. */
package com.pellero.middle.transport.generated;

import com.pellero.middle.transport.TransportObject;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/** Bound to XML field by field, like the module's own wrappers of it. */
@XmlAccessorType(XmlAccessType.FIELD)
public class NameGeneratorForm extends TransportObject {

    private static final long serialVersionUID = 1L;

    public static final String table_name = "NAME_GENERATOR_FORM";
    public static final String[] keyNames = { "FORM_NAME" };

    public String FORM_NAME;

    public NameGeneratorForm() {
    }

    @Override
    public String getTableName() {
        return table_name;
    }

    @Override
    public String[] getPrimaryKeys() {
        return keyNames;
    }

    public String getFORM_NAME() {
        return FORM_NAME;
    }
}
