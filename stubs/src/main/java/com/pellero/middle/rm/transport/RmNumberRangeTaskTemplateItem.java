/* Stand-in for the inventory server's API: value bean for a number range task template; fields and accessors the module uses. */
package com.pellero.middle.rm.transport;

import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.XngKeyProvider;
import com.pellero.middle.transport.XngObject;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/** Bound to XML field by field, like the module's own wrappers of it. */
@XmlAccessorType(XmlAccessType.FIELD)
public class RmNumberRangeTaskTemplateItem implements XngObject, XngKeyProvider {

    private static final long serialVersionUID = 1L;

    public long NR_TASK_MAP_INST_ID;
    public String OPERATION_NAME;
    public String ELM_COMPL_STATUS;
    public String CATEGORY;
    public String LOCK_ELEMENT_ON_CO;
    public int TASK_DESC_INST_ID;
    public String TASK_DESC_NAME;

    public RmNumberRangeTaskTemplateItem() {
    }

    /** Instance key: object type 267, instance id NR_TASK_MAP_INST_ID. */
    public XngKey getXngKey() {
        XngInstanceKey key = new XngInstanceKey();
        key.setObjectTypeId(267);
        key.setInstId((int) NR_TASK_MAP_INST_ID);
        return key;
    }
}
