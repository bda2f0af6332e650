/* Stand-in for the inventory server's API: value bean for a find-task line of a work order template; fields and accessors the module uses. */
package com.pellero.middle.worxng.transport;

import com.pellero.middle.transport.XngObject;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/** Bound to XML field by field, like the module's own wrappers of it. */
@XmlAccessorType(XmlAccessType.FIELD)
public class WorkOrderTemplateDetailItem implements XngObject {

    private static final long serialVersionUID = 1L;

    public String OPERATION;
    public String OLD_ELEM;
    public String NEW_ELEM;
    public String ELEM_STATUS;
    public int REL_ORDER;

    public WorkOrderTemplateDetailItem() {
    }

    public void setREL_ORDER(int REL_ORDER) {
        this.REL_ORDER = REL_ORDER;
    }
}
