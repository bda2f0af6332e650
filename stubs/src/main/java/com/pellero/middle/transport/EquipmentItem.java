/* Stand-in for the inventory server's API: value bean for an equipment instance (fields and accessors the module uses). */
package com.pellero.middle.transport;

import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.key.XngKey;
import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class EquipmentItem extends TransportObject {

    private static final long serialVersionUID = 1L;

    private static final String TABLE_NAME = "EQUIPVIEW";
    private static final String[] KEY_NAMES = {"EQUIP_INST_ID"};

    public String ADMIN_COMPANY;
    public int ADM_CO_INST_ID;
    public int CUST_INST_ID;
    public String DESCR;
    /** NaN while no depth is known. */
    public double DIM_DEPTH = Double.NaN;
    /** NaN while no distance is known. */
    public double DIM_DIST_TO_BASE = Double.NaN;
    public String EQUIP_CUSTOMER;
    public int EQUIP_INST_ID;
    public String EQ_CLASS;
    public Date LAST_TG_MEM_REVIEWED;
    public Date LAST_TG_MEM_UPD;
    public String PARENT_EQUIPMENT;
    public int PARENT_EQ_INST_ID;
    public String SITE_HUM_ID;
    public int SITE_INST_ID;
    public String STATUS;
    public String TG_MEM_ACTIVE;
    public String TYPE;
    public String VENDOR;

    public boolean dirtyDIM_DEPTH;
    public boolean dirtyDIM_DIST_TO_BASE;

    private PointCodeItem[] pointCodes;

    public EquipmentItem() {
    }

    public EquipmentItem(EquipmentItem source) {
        this.ADMIN_COMPANY = source.ADMIN_COMPANY;
        this.ADM_CO_INST_ID = source.ADM_CO_INST_ID;
        this.CUST_INST_ID = source.CUST_INST_ID;
        this.DESCR = source.DESCR;
        this.DIM_DEPTH = source.DIM_DEPTH;
        this.DIM_DIST_TO_BASE = source.DIM_DIST_TO_BASE;
        this.EQUIP_CUSTOMER = source.EQUIP_CUSTOMER;
        this.EQUIP_INST_ID = source.EQUIP_INST_ID;
        this.EQ_CLASS = source.EQ_CLASS;
        this.LAST_TG_MEM_REVIEWED = source.LAST_TG_MEM_REVIEWED;
        this.LAST_TG_MEM_UPD = source.LAST_TG_MEM_UPD;
        this.PARENT_EQUIPMENT = source.PARENT_EQUIPMENT;
        this.PARENT_EQ_INST_ID = source.PARENT_EQ_INST_ID;
        this.SITE_HUM_ID = source.SITE_HUM_ID;
        this.SITE_INST_ID = source.SITE_INST_ID;
        this.STATUS = source.STATUS;
        this.TG_MEM_ACTIVE = source.TG_MEM_ACTIVE;
        this.TYPE = source.TYPE;
        this.VENDOR = source.VENDOR;
        this.dirtyDIM_DEPTH = source.dirtyDIM_DEPTH;
        this.dirtyDIM_DIST_TO_BASE = source.dirtyDIM_DIST_TO_BASE;
    }

    public String getADMIN_COMPANY() {
        return ADMIN_COMPANY;
    }

    public int getADM_CO_INST_ID() {
        return ADM_CO_INST_ID;
    }

    public String getDESCR() {
        return DESCR;
    }

    public double getDIM_DEPTH() {
        return DIM_DEPTH;
    }

    public double getDIM_DIST_TO_BASE() {
        return DIM_DIST_TO_BASE;
    }

    public int getEQUIP_INST_ID() {
        return EQUIP_INST_ID;
    }

    public String getEQ_CLASS() {
        return EQ_CLASS;
    }

    public PointCodeItem[] getPointCodes() {
        return pointCodes;
    }

    public String getSITE_HUM_ID() {
        return SITE_HUM_ID;
    }

    public void setADM_CO_INST_ID(int value) {
        this.ADM_CO_INST_ID = value;
    }

    public void setDESCR(String value) {
        this.DESCR = value;
    }

    public void setEQUIP_INST_ID(int value) {
        this.EQUIP_INST_ID = value;
    }

    public void setEQ_CLASS(String value) {
        this.EQ_CLASS = value;
    }

    public void setSITE_HUM_ID(String value) {
        this.SITE_HUM_ID = value;
    }

    public void setInstId(int instId) {
        this.EQUIP_INST_ID = instId;
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public String[] getPrimaryKeys() {
        return KEY_NAMES;
    }

    @Override
    public int getObjectType() {
        return 8;
    }

    /** Key of this instance: its object type and the instance id in EQUIP_INST_ID. */
    @Override
    public XngKey getXngKey() {
        XngInstanceKey key = new XngInstanceKey();
        key.setObjectTypeId(getObjectType());
        key.setInstId(EQUIP_INST_ID);
        return key;
    }
}
