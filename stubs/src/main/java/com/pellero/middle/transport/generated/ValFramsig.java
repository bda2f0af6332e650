/* Stand-in for the inventory server's API: generated bean for the framing/signaling validation table; fields and accessors the module uses. */
package com.pellero.middle.transport.generated;

import com.pellero.middle.transport.TransportObject;
import com.pellero.middle.transport.ValidationTableInterface;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/** Bound to XML field by field, like the module's own wrappers of it. */
@XmlAccessorType(XmlAccessType.FIELD)
public class ValFramsig extends TransportObject implements ValidationTableInterface {

    private static final long serialVersionUID = 1L;

    public static final String table_name = "VAL_FRAMSIG";
    public static final String[] keyNames = { "FRAM_SIG", "FRAMING" };

    public String FRAM_SIG;
    public String FRAMING;

    public ValFramsig() {
    }

    @Override
    public String getTableName() {
        return table_name;
    }

    @Override
    public String[] getPrimaryKeys() {
        return keyNames;
    }

    public String getFRAM_SIG() {
        return FRAM_SIG;
    }

    public void setFRAM_SIG(String FRAM_SIG) {
        this.FRAM_SIG = FRAM_SIG;
    }

    public String getFRAMING() {
        return FRAMING;
    }

    public void setFRAMING(String FRAMING) {
        this.FRAMING = FRAMING;
    }
}
