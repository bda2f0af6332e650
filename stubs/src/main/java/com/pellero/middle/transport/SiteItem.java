/* Stand-in for the inventory server's API: value bean for a site (fields and accessors the module uses). */
package com.pellero.middle.transport;

import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.key.XngKey;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlTransient;

@XmlAccessorType(XmlAccessType.FIELD)
public class SiteItem extends TransportObject {

    private static final long serialVersionUID = 1L;

    public static final String table_name = "SITE_INST";
    public static final String[] keyNames = { "SITE_INST_ID" };

    public int SITE_INST_ID;
    @XmlTransient
    public boolean dirtySITE_INST_ID;
    public String SITE_HUM_ID;
    @XmlTransient
    public boolean dirtySITE_HUM_ID;
    public String NUM;
    @XmlTransient
    public boolean dirtyNUM;
    public int PARENT_SITE_INST_ID;
    @XmlTransient
    public boolean dirtyPARENT_SITE_INST_ID;
    public String PARENT_SITE_NAME;
    @XmlTransient
    public boolean dirtyPARENT_SITE_NAME;
    public String STATUS;
    @XmlTransient
    public boolean dirtySTATUS;
    private CustomerItem[] customers;

    public SiteItem() {
    }

    public String getTableName() {
        return table_name;
    }

    public String[] getPrimaryKeys() {
        return keyNames;
    }

    public int getObjectType() {
        return 16;
    }

    public XngKey getXngKey() {
        XngInstanceKey key = new XngInstanceKey();
        key.setObjectTypeId(getObjectType());
        key.setInstId(SITE_INST_ID);
        return key;
    }

    public int getInstId() {
        return SITE_INST_ID;
    }

    public void setInstId(long instId) {
        this.SITE_INST_ID = (int) instId;
    }

    public int getSITE_INST_ID() {
        return SITE_INST_ID;
    }

    public String getSITE_HUM_ID() {
        return SITE_HUM_ID;
    }

    public void setSITE_HUM_ID(String value) {
        this.SITE_HUM_ID = value;
    }

    public void setCustomers(CustomerItem[] value) {
        this.customers = value;
    }
}
