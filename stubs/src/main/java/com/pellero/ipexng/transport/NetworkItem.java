/* Stand-in for the inventory server's API: value bean for an IP network; fields and accessors the module uses. */
package com.pellero.ipexng.transport;

import com.pellero.middle.transport.XngObject;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/** Bound to XML field by field, like the module's own wrappers of it. */
@XmlAccessorType(XmlAccessType.FIELD)
public class NetworkItem implements XngObject {

    private static final long serialVersionUID = 1L;

    public long NETWORK_INST_ID;
    public String NETWORK_NAME;

    public NetworkItem() {
    }
}
