/* Stand-in for the inventory server's API: value bean for an allocated number template; fields and accessors the module uses. */
package com.pellero.middle.rm.transport;

import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.XngKeyProvider;
import com.pellero.middle.transport.XngObject;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/** Bound to XML field by field, like the module's own wrappers of it. */
@XmlAccessorType(XmlAccessType.FIELD)
public class RmAllocatedNumberTemplateItem implements XngObject, XngKeyProvider {

    private static final long serialVersionUID = 1L;

    public long ALLOC_NUMBER_TPLT_INST_ID;
    public String TEMPLATE_NAME;
    public String CATEGORY;
    public String STATUS;

    public RmAllocatedNumberTemplateItem() {
    }

    /** Instance key: object type 271, instance id ALLOC_NUMBER_TPLT_INST_ID. */
    public XngKey getXngKey() {
        XngInstanceKey key = new XngInstanceKey();
        key.setObjectTypeId(271);
        key.setInstId((int) ALLOC_NUMBER_TPLT_INST_ID);
        return key;
    }
}
