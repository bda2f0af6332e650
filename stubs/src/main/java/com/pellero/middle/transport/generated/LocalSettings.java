/* Stand-in for the inventory server's API: generated bean for the local settings table; fields and accessors the module uses. */
package com.pellero.middle.transport.generated;

import com.pellero.middle.transport.TransportObject;
import com.pellero.middle.transport.ValidationTableInterface;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/** Bound to XML field by field, like the module's own wrappers of it. */
@XmlAccessorType(XmlAccessType.FIELD)
public class LocalSettings extends TransportObject implements ValidationTableInterface {

    private static final long serialVersionUID = 1L;

    public static final String table_name = "LOCAL_SETTINGS";
    public static final String[] keyNames = { "SETTING_NAME" };

    public String SETTING_NAME;
    public String SETTING_VALUE;

    public LocalSettings() {
    }

    @Override
    public String getTableName() {
        return table_name;
    }

    @Override
    public String[] getPrimaryKeys() {
        return keyNames;
    }

    public String getSETTING_NAME() {
        return SETTING_NAME;
    }
}
