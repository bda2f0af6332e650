/* Stand-in for the inventory server's API: value bean for a task description; fields and accessors the module uses. */
package com.pellero.middle.worxng.transport;

import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.XngKeyProvider;
import com.pellero.middle.transport.XngObject;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/** Bound to XML field by field, like the module's own wrappers of it. */
@XmlAccessorType(XmlAccessType.FIELD)
public class TaskDescriptionItem implements XngObject, XngKeyProvider {

    private static final long serialVersionUID = 1L;

    public int TASK_DESC_INST_ID;
    public String TASK_TITLE;
    public int TASK_ATIR_INST_ID;
    public int ALLOC_MIN;
    public int WEIGHT;
    public boolean dirtyALLOC_MIN;
    public boolean dirtyWEIGHT;

    public TaskDescriptionItem() {
    }

    /** Instance key: object type 86, instance id TASK_DESC_INST_ID. */
    public XngKey getXngKey() {
        XngInstanceKey key = new XngInstanceKey();
        key.setObjectTypeId(86);
        key.setInstId(TASK_DESC_INST_ID);
        return key;
    }

    public int getALLOC_MIN() {
        return ALLOC_MIN;
    }

    public int getWEIGHT() {
        return WEIGHT;
    }
}
