/* Stand-in for the inventory server's API: value bean for an equipment task template; fields and accessors the module uses. */
package com.pellero.middle.worxng.transport;

import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.XngKeyProvider;
import com.pellero.middle.transport.XngObject;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/** Bound to XML field by field, like the module's own wrappers of it. */
@XmlAccessorType(XmlAccessType.FIELD)
public class EquipTaskTemplateItem implements XngObject, XngKeyProvider {

    private static final long serialVersionUID = 1L;

    public int EQUIP_TASK_MAP_INST_ID;
    public String OPERATION_NAME;
    public String CLASS;
    public String EQUIP_TYPE;
    public String VENDOR;
    public String MODEL;
    public String CARD_TYPE;
    public String BANDWIDTH;
    public String CONNECTOR_TYPE;
    public String ELM_COMPL_STATUS;
    public String LOCK_ELEMENT_ON_CO;
    public int TASK_DESC_INST_ID;
    public String TASK_DESC_NAME;
    private TaskTemplateValueMapItem[] m_values;
    public boolean dirtyCARD_TYPE;

    public EquipTaskTemplateItem() {
    }

    /** Instance key: object type 79, instance id EQUIP_TASK_MAP_INST_ID. */
    public XngKey getXngKey() {
        XngInstanceKey key = new XngInstanceKey();
        key.setObjectTypeId(79);
        key.setInstId(EQUIP_TASK_MAP_INST_ID);
        return key;
    }

    public String getCLASS() {
        return CLASS;
    }

    public void setCARD_TYPE(String CARD_TYPE) {
        this.CARD_TYPE = CARD_TYPE;
    }

    public TaskTemplateValueMapItem[] getValues() {
        return m_values;
    }
}
