/* Stand-in for the inventory server's API: list entry of a typed object (name and instance id). */
package com.pellero.middle.transport;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class TypedListItem extends ListItem {

    private static final long serialVersionUID = 1L;

    public TypedListItem() {
    }
}
