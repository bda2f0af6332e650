/* Stand-in for the inventory server's API: value bean for a circuit task template; fields and accessors the module uses. */
package com.pellero.middle.worxng.transport;

import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.XngKeyProvider;
import com.pellero.middle.transport.XngObject;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/** Bound to XML field by field, like the module's own wrappers of it. */
@XmlAccessorType(XmlAccessType.FIELD)
public class CircTaskTemplateItem implements XngObject, XngKeyProvider {

    private static final long serialVersionUID = 1L;

    public int CIRC_TASK_MAP_INST_ID;
    public String CLASS;
    public String OPERATION_NAME;
    public String CIRC_TYPE;
    public String VENDOR;
    public String BANDWIDTH;
    public String ELM_COMPL_STATUS;
    public String LOCK_ELEMENT_ON_CO;
    public int TASK_DESC_INST_ID;
    public String TASK_DESC_NAME;

    public CircTaskTemplateItem() {
    }

    /** Instance key: object type 78, instance id CIRC_TASK_MAP_INST_ID. */
    public XngKey getXngKey() {
        XngInstanceKey key = new XngInstanceKey();
        key.setObjectTypeId(78);
        key.setInstId(CIRC_TASK_MAP_INST_ID);
        return key;
    }
}
