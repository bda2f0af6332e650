/* Stand-in for the inventory server's API: value bean for a column/value pair of a task template; fields and accessors the module uses. */
package com.pellero.middle.worxng.transport;

import com.pellero.middle.transport.XngObject;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/** Bound to XML field by field, like the module's own wrappers of it. */
@XmlAccessorType(XmlAccessType.FIELD)
public class TaskTemplateValueMapItem implements XngObject {

    private static final long serialVersionUID = 1L;

    public String COLUMN_NAME;
    public String VALUE;
    public boolean dirtyCOLUMN_NAME;
    public boolean dirtyVALUE;

    public TaskTemplateValueMapItem() {
    }

    public String getVALUE() {
        return VALUE;
    }
}
