/* Stand-in for the inventory server's API: value bean for a site template (fields and accessors the module uses). */
package com.pellero.middle.transport;

import com.pellero.annotations.SubordinateField;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.key.XngTemplateKey;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlTransient;

@XmlAccessorType(XmlAccessType.FIELD)
public class SiteTemplateItem extends TransportObject {

    private static final long serialVersionUID = 1L;

    public static final String table_name = "SITE_TEMPLATE_INST";
    public static final String[] keyNames = { "SITE_TPLT_INST_ID" };

    public int SITE_TPLT_INST_ID;
    @XmlTransient
    public boolean dirtySITE_TPLT_INST_ID;
    public String SITE_TEMPLATE_NAME;
    @XmlTransient
    public boolean dirtySITE_TEMPLATE_NAME;
    public String SITE_TYPE;
    @XmlTransient
    public boolean dirtySITE_TYPE;
    public String STATUS;
    @XmlTransient
    public boolean dirtySTATUS;
    @SubordinateField
    private ListItem[] equipment;

    public SiteTemplateItem() {
    }

    public String getTableName() {
        return table_name;
    }

    public String[] getPrimaryKeys() {
        return keyNames;
    }

    public int getObjectType() {
        return 17;
    }

    public XngKey getXngKey() {
        XngTemplateKey key = new XngTemplateKey();
        key.setObjectTypeId(getObjectType());
        key.setInstId(SITE_TPLT_INST_ID);
        return key;
    }

    public void setSITE_TPLT_INST_ID(int value) {
        this.SITE_TPLT_INST_ID = value;
    }

    public String getSITE_TEMPLATE_NAME() {
        return SITE_TEMPLATE_NAME;
    }

    public void setSITE_TEMPLATE_NAME(String value) {
        this.SITE_TEMPLATE_NAME = value;
    }

    public ListItem[] getEquipment() {
        return equipment;
    }

    public void setEquipment(ListItem[] value) {
        this.equipment = value;
    }
}
