/* Stand-in for the inventory server's API: value bean for an IP root range; fields and accessors the module uses. */
package com.pellero.ipexng.transport;

import com.pellero.middle.transport.XngObject;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/** Bound to XML field by field, like the module's own wrappers of it. */
@XmlAccessorType(XmlAccessType.FIELD)
public class RootRangeItem implements XngObject {

    private static final long serialVersionUID = 1L;

    public long ROOT_RANGE_INST_ID;
    public String NETWORK_NAME;
    public String ROOT_RANGE_START;
    public String ROOT_RANGE_END;
    public int ROOT_RANGE_CIDR;

    public RootRangeItem() {
    }
}
