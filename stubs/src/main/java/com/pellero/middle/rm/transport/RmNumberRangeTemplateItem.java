/* Stand-in for the inventory server's API: value bean for a number range template; fields and accessors the module uses. */
package com.pellero.middle.rm.transport;

import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.XngKeyProvider;
import com.pellero.middle.transport.XngObject;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/** Bound to XML field by field, like the module's own wrappers of it. */
@XmlAccessorType(XmlAccessType.FIELD)
public class RmNumberRangeTemplateItem implements XngObject, XngKeyProvider {

    private static final long serialVersionUID = 1L;

    public long NUMBER_RANGE_TPLT_INST_ID;
    public String TEMPLATE_NAME;
    public int RANGE_START;
    public int RANGE_END;
    public String CATEGORY;
    public String STATUS;
    public String DEFAULT_NUMBER_CATEGORY;
    public boolean dirtyRANGE_START;
    public boolean dirtyRANGE_END;

    public RmNumberRangeTemplateItem() {
    }

    /** Instance key: object type 270, instance id NUMBER_RANGE_TPLT_INST_ID. */
    public XngKey getXngKey() {
        XngInstanceKey key = new XngInstanceKey();
        key.setObjectTypeId(270);
        key.setInstId((int) NUMBER_RANGE_TPLT_INST_ID);
        return key;
    }

    public int getRANGE_START() {
        return RANGE_START;
    }

    public int getRANGE_END() {
        return RANGE_END;
    }
}
