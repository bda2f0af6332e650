/* Stand-in for the inventory server's API: value bean for a leg template (fields and accessors the module uses). */
package com.pellero.middle.transport;

import com.pellero.middle.key.XngKey;
import com.pellero.middle.key.XngTemplateKey;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class LegTemplateItem extends TransportObject {

    private static final long serialVersionUID = 1L;

    public static final String table_name = "LEG_TEMPLATE";
    public static final String[] keyNames = {"LEG_TEMPLATE_INST_ID"};

    public String DIRECTION;
    public int LEG_TEMPLATE_INST_ID;
    public String STATUS;
    public String TEMPLATE_NAME;
    public String TYPE;

    public boolean dirtyLEG_TEMPLATE_INST_ID;

    private LegTemplateElementItem[] m_elements;

    public LegTemplateItem() {
    }

    public String getDIRECTION() {
        return DIRECTION;
    }

    public LegTemplateElementItem[] getElements() {
        return m_elements;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public String getTEMPLATE_NAME() {
        return TEMPLATE_NAME;
    }

    public String getTYPE() {
        return TYPE;
    }

    public void setLEG_TEMPLATE_INST_ID(int value) {
        this.LEG_TEMPLATE_INST_ID = value;
        this.dirtyLEG_TEMPLATE_INST_ID = true;
    }

    @Override
    public String getTableName() {
        return table_name;
    }

    @Override
    public String[] getPrimaryKeys() {
        return keyNames;
    }

    @Override
    public int getObjectType() {
        return 210;
    }

    /** Key of this template: its object type and the instance id in LEG_TEMPLATE_INST_ID. */
    @Override
    public XngKey getXngKey() {
        XngTemplateKey key = new XngTemplateKey();
        key.setObjectTypeId(getObjectType());
        key.setInstId(LEG_TEMPLATE_INST_ID);
        return key;
    }
}
