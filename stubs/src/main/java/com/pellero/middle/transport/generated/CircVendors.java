/* Stand-in for the inventory server's API: generated bean for the circuit (segment) vendor validation table; fields and accessors the module uses. */
package com.pellero.middle.transport.generated;

import com.pellero.middle.transport.TransportObject;
import com.pellero.middle.transport.ValidationTableInterface;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/** Bound to XML field by field, like the module's own wrappers of it. */
@XmlAccessorType(XmlAccessType.FIELD)
public class CircVendors extends TransportObject implements ValidationTableInterface {

    private static final long serialVersionUID = 1L;

    public static final String table_name = "CIRC_VENDORS";
    public static final String[] keyNames = { "VENDOR_NAME" };

    public String VENDOR_NAME;

    public CircVendors() {
    }

    @Override
    public String getTableName() {
        return table_name;
    }

    @Override
    public String[] getPrimaryKeys() {
        return keyNames;
    }

    public void setVENDOR_NAME(String VENDOR_NAME) {
        this.VENDOR_NAME = VENDOR_NAME;
    }
}
