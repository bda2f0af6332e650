/* Stand-in for the inventory server's API: value bean for a slot (fields and accessors the module uses). */
package com.pellero.middle.transport;

import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.generated.SlotInst;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlTransient;

@XmlAccessorType(XmlAccessType.FIELD)
public class SlotItem extends TransportObject {

    private static final long serialVersionUID = 1L;

    public static final String table_name = "SLOT_INST";
    public static final String[] keyNames = { "SLOT_INST_ID" };

    public int SLOT_INST_ID;
    @XmlTransient
    public boolean dirtySLOT_INST_ID;
    public String SLOT;
    @XmlTransient
    public boolean dirtySLOT;
    public int CARD_INST_ID;
    @XmlTransient
    public boolean dirtyCARD_INST_ID;
    public int EQUIP_INST_ID;
    @XmlTransient
    public boolean dirtyEQUIP_INST_ID;
    public String EQUIP_NAME;
    @XmlTransient
    public boolean dirtyEQUIP_NAME;
    public int PARENT_CARD_INST_ID;
    @XmlTransient
    public boolean dirtyPARENT_CARD_INST_ID;
    public String PARENT_CARD_NAME;
    @XmlTransient
    public boolean dirtyPARENT_CARD_NAME;
    public String SITE_NAME;
    @XmlTransient
    public boolean dirtySITE_NAME;
    public String SHELF_NAME;
    @XmlTransient
    public boolean dirtySHELF_NAME;

    public SlotItem() {
    }

    public SlotItem(SlotItem source) {
        this.SLOT_INST_ID = source.SLOT_INST_ID;
        this.dirtySLOT_INST_ID = source.dirtySLOT_INST_ID;
        this.SLOT = source.SLOT;
        this.dirtySLOT = source.dirtySLOT;
        this.CARD_INST_ID = source.CARD_INST_ID;
        this.dirtyCARD_INST_ID = source.dirtyCARD_INST_ID;
        this.EQUIP_INST_ID = source.EQUIP_INST_ID;
        this.dirtyEQUIP_INST_ID = source.dirtyEQUIP_INST_ID;
        this.EQUIP_NAME = source.EQUIP_NAME;
        this.dirtyEQUIP_NAME = source.dirtyEQUIP_NAME;
        this.PARENT_CARD_INST_ID = source.PARENT_CARD_INST_ID;
        this.dirtyPARENT_CARD_INST_ID = source.dirtyPARENT_CARD_INST_ID;
        this.PARENT_CARD_NAME = source.PARENT_CARD_NAME;
        this.dirtyPARENT_CARD_NAME = source.dirtyPARENT_CARD_NAME;
        this.SITE_NAME = source.SITE_NAME;
        this.dirtySITE_NAME = source.dirtySITE_NAME;
        this.SHELF_NAME = source.SHELF_NAME;
        this.dirtySHELF_NAME = source.dirtySHELF_NAME;
    }

    public SlotItem(SlotInst source) {
        copyFields(source, this);
    }

    public String getTableName() {
        return table_name;
    }

    public String[] getPrimaryKeys() {
        return keyNames;
    }

    public int getObjectType() {
        return 273;
    }

    public XngKey getXngKey() {
        XngInstanceKey key = new XngInstanceKey();
        key.setObjectTypeId(getObjectType());
        key.setInstId(SLOT_INST_ID);
        return key;
    }

    public int getSLOT_INST_ID() {
        return SLOT_INST_ID;
    }

    public void setSLOT_INST_ID(int value) {
        this.SLOT_INST_ID = value;
    }

    public String getSLOT() {
        return SLOT;
    }

    public void setSLOT(String value) {
        this.SLOT = value;
    }

    public int getCARD_INST_ID() {
        return CARD_INST_ID;
    }

    public void setCARD_INST_ID(int value) {
        this.CARD_INST_ID = value;
    }

    public int getEQUIP_INST_ID() {
        return EQUIP_INST_ID;
    }

    public String getEQUIP_NAME() {
        return EQUIP_NAME;
    }

    public void setEQUIP_NAME(String value) {
        this.EQUIP_NAME = value;
    }

    public int getPARENT_CARD_INST_ID() {
        return PARENT_CARD_INST_ID;
    }

    public String getPARENT_CARD_NAME() {
        return PARENT_CARD_NAME;
    }

    public void setPARENT_CARD_NAME(String value) {
        this.PARENT_CARD_NAME = value;
    }

    public String getSITE_NAME() {
        return SITE_NAME;
    }

    public void setSITE_NAME(String value) {
        this.SITE_NAME = value;
    }
}
