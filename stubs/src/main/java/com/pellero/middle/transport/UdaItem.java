/* Stand-in for the inventory server's API: value bean for a user-defined attribute (fields and accessors the module uses). */
package com.pellero.middle.transport;

import com.pellero.middle.key.IdPkXngKey;
import com.pellero.middle.key.XngKey;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlTransient;

@XmlAccessorType(XmlAccessType.FIELD)
public class UdaItem extends ValAttrNameItem {

    private static final long serialVersionUID = 1L;

    public int DATA_TYPE_INST_ID;
    @XmlTransient
    public boolean dirtyDATA_TYPE_INST_ID;
    public double MAX_VALUE;
    @XmlTransient
    public boolean dirtyMAX_VALUE;
    public double MIN_VALUE;
    @XmlTransient
    public boolean dirtyMIN_VALUE;
    /** Flag of the attribute id column inherited from the attribute table bean. */
    @XmlTransient
    public boolean dirtyVAL_ATTR_INST_ID;
    private String dataTypeName;

    public UdaItem() {
    }

    public UdaItem(ValAttrNameItem source) {
        super(source);
    }

    public int getDATA_TYPE_INST_ID() {
        return DATA_TYPE_INST_ID;
    }

    public void setDATA_TYPE_INST_ID(int value) {
        this.DATA_TYPE_INST_ID = value;
    }

    public double getMAX_VALUE() {
        return MAX_VALUE;
    }

    public double getMIN_VALUE() {
        return MIN_VALUE;
    }

    public String getDataTypeName() {
        return dataTypeName;
    }

    public void setDataTypeName(String value) {
        this.dataTypeName = value;
    }

    public XngKey getXngKey() {
        IdPkXngKey key = new IdPkXngKey();
        key.setTableName(getTableName());
        key.setInstId(getVAL_ATTR_INST_ID());
        return key;
    }
}
