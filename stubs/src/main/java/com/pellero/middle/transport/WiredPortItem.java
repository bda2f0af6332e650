/* Stand-in for the inventory server's API: value bean for one side of a port wiring (fields and accessors the module uses). */
package com.pellero.middle.transport;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class WiredPortItem implements XngObject {

    private static final long serialVersionUID = 1L;

    private boolean aWired;

    public WiredPortItem() {
    }

    public void setAWired(boolean aWired) {
        this.aWired = aWired;
    }
}
