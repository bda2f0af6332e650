/* Stand-in for the inventory server's API: list entry for an attachment (its instance id, name and file name). */
package com.pellero.middle.transport;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class AttachmentListItem extends ListItem {

    private static final long serialVersionUID = 1L;

    private String filename;

    public AttachmentListItem() {
    }

    public String getFilename() {
        return filename;
    }

    public int getInstId() {
        return getIdentifier();
    }
}
