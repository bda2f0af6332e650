/* Stand-in for the inventory server's API: value bean for an IP regional range; fields and accessors the module uses. */
package com.pellero.ipexng.transport;

import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.XngKeyProvider;
import com.pellero.middle.transport.XngObject;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/** Bound to XML field by field, like the module's own wrappers of it. */
@XmlAccessorType(XmlAccessType.FIELD)
public class RegRangeItem implements XngObject, XngKeyProvider {

    private static final long serialVersionUID = 1L;

    public long REG_RANGE_INST_ID;
    public long NETWORK_INST_ID;
    public String NETWORK_NAME;
    public String REG_RANGE_START;
    public String REG_RANGE_END;
    public int REG_RANGE_CIDR;
    public long ROOT_RANGE_INST_ID;
    public String ROOT_RANGE_START;
    public String ROOT_RANGE_END;
    public int ROOT_RANGE_CIDR;
    public String STATUS;

    public RegRangeItem() {
    }

    /** Instance key: object type 218, instance id REG_RANGE_INST_ID. */
    public XngKey getXngKey() {
        XngInstanceKey key = new XngInstanceKey();
        key.setObjectTypeId(218);
        key.setInstId((int) REG_RANGE_INST_ID);
        return key;
    }

    public long getREG_RANGE_INST_ID() {
        return REG_RANGE_INST_ID;
    }
}
