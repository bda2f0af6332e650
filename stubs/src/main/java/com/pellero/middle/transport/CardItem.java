/* Stand-in for the inventory server's API: value bean for a card instance (fields and accessors the module uses). */
package com.pellero.middle.transport;

import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.key.XngKey;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class CardItem extends TransportObject {

    private static final long serialVersionUID = 1L;

    private static final String TABLE_NAME = "CARDVIEW";
    private static final String[] KEY_NAMES = {"CARD_INST_ID"};

    public int CARD_INST_ID;
    public String DYN_PORT_NAME_GENERATOR;
    public int DYN_PORT_NAME_GEN_ID;
    public int EQUIP_INST_ID;
    public String EQUIP_NAME;
    public int GRAND_PARENT_INST_ID;
    public String GRAND_PARENT_NAME;
    public int MAXPORTS;
    public int NBR_SUB_CARDS;
    public int PARENT_CARD_INST_ID;
    public String PARENT_CARD_NAME;
    public String SITE_NAME;
    public String SLOT;
    public int SLOT_INST_ID;
    public int SLOT_OCCUPANCY;
    public String STATUS;
    public String TYPE;

    public CardItem() {
    }

    public CardItem(CardItem source) {
        this.CARD_INST_ID = source.CARD_INST_ID;
        this.DYN_PORT_NAME_GENERATOR = source.DYN_PORT_NAME_GENERATOR;
        this.DYN_PORT_NAME_GEN_ID = source.DYN_PORT_NAME_GEN_ID;
        this.EQUIP_INST_ID = source.EQUIP_INST_ID;
        this.EQUIP_NAME = source.EQUIP_NAME;
        this.GRAND_PARENT_INST_ID = source.GRAND_PARENT_INST_ID;
        this.GRAND_PARENT_NAME = source.GRAND_PARENT_NAME;
        this.MAXPORTS = source.MAXPORTS;
        this.NBR_SUB_CARDS = source.NBR_SUB_CARDS;
        this.PARENT_CARD_INST_ID = source.PARENT_CARD_INST_ID;
        this.PARENT_CARD_NAME = source.PARENT_CARD_NAME;
        this.SITE_NAME = source.SITE_NAME;
        this.SLOT = source.SLOT;
        this.SLOT_INST_ID = source.SLOT_INST_ID;
        this.SLOT_OCCUPANCY = source.SLOT_OCCUPANCY;
        this.STATUS = source.STATUS;
        this.TYPE = source.TYPE;
    }

    public int getCARD_INST_ID() {
        return CARD_INST_ID;
    }

    public int getEQUIP_INST_ID() {
        return EQUIP_INST_ID;
    }

    public String getEQUIP_NAME() {
        return EQUIP_NAME;
    }

    public int getMAXPORTS() {
        return MAXPORTS;
    }

    public int getNBR_SUB_CARDS() {
        return NBR_SUB_CARDS;
    }

    public int getPARENT_CARD_INST_ID() {
        return PARENT_CARD_INST_ID;
    }

    public String getPARENT_CARD_NAME() {
        return PARENT_CARD_NAME;
    }

    public String getSITE_NAME() {
        return SITE_NAME;
    }

    public String getSLOT() {
        return SLOT;
    }

    public int getSLOT_OCCUPANCY() {
        return SLOT_OCCUPANCY;
    }

    public void setCARD_INST_ID(int value) {
        this.CARD_INST_ID = value;
    }

    public void setEQUIP_INST_ID(int value) {
        this.EQUIP_INST_ID = value;
    }

    public void setEQUIP_NAME(String value) {
        this.EQUIP_NAME = value;
    }

    public void setGRAND_PARENT_NAME(String value) {
        this.GRAND_PARENT_NAME = value;
    }

    public void setPARENT_CARD_INST_ID(int value) {
        this.PARENT_CARD_INST_ID = value;
    }

    public void setPARENT_CARD_NAME(String value) {
        this.PARENT_CARD_NAME = value;
    }

    public void setSITE_NAME(String value) {
        this.SITE_NAME = value;
    }

    public void setSLOT(String value) {
        this.SLOT = value;
    }

    public void setSLOT_INST_ID(int value) {
        this.SLOT_INST_ID = value;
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
        return 4;
    }

    /** Key of this instance: its object type and the instance id in CARD_INST_ID. */
    @Override
    public XngKey getXngKey() {
        XngInstanceKey key = new XngInstanceKey();
        key.setObjectTypeId(getObjectType());
        key.setInstId(CARD_INST_ID);
        return key;
    }
}
