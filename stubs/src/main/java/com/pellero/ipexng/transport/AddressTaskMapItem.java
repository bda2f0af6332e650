/* Stand-in for the inventory server's API: value bean for an IP address task template; fields and accessors the module uses. */
package com.pellero.ipexng.transport;

import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.XngKeyProvider;
import com.pellero.middle.transport.XngObject;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/** Bound to XML field by field, like the module's own wrappers of it. */
@XmlAccessorType(XmlAccessType.FIELD)
public class AddressTaskMapItem implements XngObject, XngKeyProvider {

    private static final long serialVersionUID = 1L;

    public long ADDRESS_TASK_MAP_INST_ID;
    public String OPERATION_NAME;
    public String ELM_COMPL_STATUS;
    public String IP_FORMAT;
    public String LOCK_ELEMENT_ON_CO;
    public int TASK_DESC_INST_ID;
    public String TASK_DESC_NAME;

    public AddressTaskMapItem() {
    }

    /** Instance key: object type 334, instance id ADDRESS_TASK_MAP_INST_ID. */
    public XngKey getXngKey() {
        XngInstanceKey key = new XngInstanceKey();
        key.setObjectTypeId(334);
        key.setInstId((int) ADDRESS_TASK_MAP_INST_ID);
        return key;
    }
}
