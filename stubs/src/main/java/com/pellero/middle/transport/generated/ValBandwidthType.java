/* Stand-in for the inventory server's API: generated bean for the bandwidth group validation table; fields and accessors the module uses. */
package com.pellero.middle.transport.generated;

import com.pellero.middle.transport.TransportObject;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/** Bound to XML field by field, like the module's own wrappers of it. */
@XmlAccessorType(XmlAccessType.FIELD)
public class ValBandwidthType extends TransportObject {

    private static final long serialVersionUID = 1L;

    public static final String table_name = "VAL_BANDWIDTH_TYPE";
    public static final String[] keyNames = { "BANDWIDTH_TYPE_INST_ID" };

    public int BANDWIDTH_TYPE_INST_ID;
    public String TYPE_NAME;

    public ValBandwidthType() {
    }

    @Override
    public String getTableName() {
        return table_name;
    }

    @Override
    public String[] getPrimaryKeys() {
        return keyNames;
    }

    public void setBANDWIDTH_TYPE_INST_ID(int BANDWIDTH_TYPE_INST_ID) {
        this.BANDWIDTH_TYPE_INST_ID = BANDWIDTH_TYPE_INST_ID;
    }

    public String getTYPE_NAME() {
        return TYPE_NAME;
    }

    public void setTYPE_NAME(String TYPE_NAME) {
        this.TYPE_NAME = TYPE_NAME;
    }
}
