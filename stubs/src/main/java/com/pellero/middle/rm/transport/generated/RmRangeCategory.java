/* Stand-in for the inventory server's API: generated bean for the number range category validation table; fields and accessors the module uses. */
package com.pellero.middle.rm.transport.generated;

import com.pellero.middle.transport.TransportObject;
import com.pellero.middle.transport.ValidationTableInterface;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/** Bound to XML field by field, like the module's own wrappers of it. */
@XmlAccessorType(XmlAccessType.FIELD)
public class RmRangeCategory extends TransportObject implements ValidationTableInterface {

    private static final long serialVersionUID = 1L;

    public static final String table_name = "RM_RANGE_CATEGORY";
    public static final String[] keyNames = { "CATEGORY" };

    public String CATEGORY;

    public RmRangeCategory() {
    }

    @Override
    public String getTableName() {
        return table_name;
    }

    @Override
    public String[] getPrimaryKeys() {
        return keyNames;
    }

    public void setCATEGORY(String CATEGORY) {
        this.CATEGORY = CATEGORY;
    }
}
