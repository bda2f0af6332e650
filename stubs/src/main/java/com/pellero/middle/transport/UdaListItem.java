/* Stand-in for the inventory server's API: list entry of a user-defined attribute value (group, attribute, id). */
package com.pellero.middle.transport;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class UdaListItem extends ListItem {

    private static final long serialVersionUID = 1L;

    private String groupName;
    private String udaName;

    public UdaListItem() {
    }

    public String getGroupName() {
        return groupName;
    }

    public String getUdaName() {
        return udaName;
    }

    public int getInstId() {
        return getIdentifier();
    }

    public void setIdentifier(int identifier) {
        setInstId(identifier);
    }
}
