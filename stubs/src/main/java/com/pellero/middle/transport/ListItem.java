/* Stand-in for the inventory server's API: an entry of a list, an instance id with its name. */
package com.pellero.middle.transport;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class ListItem implements XngObject {

    private static final long serialVersionUID = 1L;

    private int identifier;
    private String name;

    public ListItem() {
    }

    public int getIdentifier() {
        return identifier;
    }

    public String getName() {
        return name;
    }

    public void setInstId(int instId) {
        this.identifier = instId;
    }
}
