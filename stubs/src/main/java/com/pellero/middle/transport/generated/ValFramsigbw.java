/* Stand-in for the inventory server's API: generated bean for the framing/signaling-per-bandwidth table; fields and accessors the module uses. */
package com.pellero.middle.transport.generated;

import com.pellero.middle.transport.TransportObject;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/** Bound to XML field by field, like the module's own wrappers of it. */
@XmlAccessorType(XmlAccessType.FIELD)
public class ValFramsigbw extends TransportObject {

    private static final long serialVersionUID = 1L;

    public static final String table_name = "VAL_FRAMSIGBW";
    public static final String[] keyNames = { "BANDWIDTH", "FRAM_SIG", "FRAMING" };

    public String BANDWIDTH;
    public String FRAM_SIG;
    public String FRAMING;

    public ValFramsigbw() {
    }

    @Override
    public String getTableName() {
        return table_name;
    }

    @Override
    public String[] getPrimaryKeys() {
        return keyNames;
    }
}
