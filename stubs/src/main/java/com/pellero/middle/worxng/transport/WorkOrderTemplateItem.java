/* Stand-in for the inventory server's API: value bean for a work order template; fields and accessors the module uses. */
package com.pellero.middle.worxng.transport;

import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.ObjectUserEmailMapItem;
import com.pellero.middle.transport.XngKeyProvider;
import com.pellero.middle.transport.XngObject;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/** Bound to XML field by field, like the module's own wrappers of it. */
@XmlAccessorType(XmlAccessType.FIELD)
public class WorkOrderTemplateItem implements XngObject, XngKeyProvider {

    private static final long serialVersionUID = 1L;

    public int WO_TPLT_INST_ID;
    public String WO_TPLT_NAME;
    private WorkOrderTemplateDetailItem[] m_details;
    private ObjectUserEmailMapItem[] m_emailRecipients;

    public WorkOrderTemplateItem() {
    }

    /** Instance key: object type 80, instance id WO_TPLT_INST_ID. */
    public XngKey getXngKey() {
        XngInstanceKey key = new XngInstanceKey();
        key.setObjectTypeId(80);
        key.setInstId(WO_TPLT_INST_ID);
        return key;
    }

    public String getWO_TPLT_NAME() {
        return WO_TPLT_NAME;
    }

    public WorkOrderTemplateDetailItem[] getDetails() {
        return m_details;
    }

    public ObjectUserEmailMapItem[] getEmailRecipients() {
        return m_emailRecipients;
    }
}
