/* Stand-in for the inventory server's API: value bean for a slot template (fields and accessors the module uses). */
package com.pellero.middle.transport;

import com.pellero.annotations.SubordinateField;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.key.XngTemplateKey;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlTransient;

@XmlAccessorType(XmlAccessType.FIELD)
public class SlotTemplateItem extends TransportObject {

    private static final long serialVersionUID = 1L;

    public static final String table_name = "SLOT_TEMPLATE_INST";
    public static final String[] keyNames = { "SLOT_TPLT_INST_ID" };

    public int SLOT_TPLT_INST_ID;
    @XmlTransient
    public boolean dirtySLOT_TPLT_INST_ID;
    public String SLOT;
    @XmlTransient
    public boolean dirtySLOT;
    public int EQ_TPLT_INST_ID;
    @XmlTransient
    public boolean dirtyEQ_TPLT_INST_ID;
    public String EQ_TEMPLATE_NAME;
    @XmlTransient
    public boolean dirtyEQ_TEMPLATE_NAME;
    public int PARENT_CARD_TPLT_INST_ID;
    @XmlTransient
    public boolean dirtyPARENT_CARD_TPLT_INST_ID;
    public String PARENT_CARD_TEMPLATE_NAME;
    @XmlTransient
    public boolean dirtyPARENT_CARD_TEMPLATE_NAME;
    public String DEFAULT_CARD;
    @XmlTransient
    public boolean dirtyDEFAULT_CARD;
    public int GP_CARD_TEMPLATE_LEVEL;
    @XmlTransient
    public boolean dirtyGP_CARD_TEMPLATE_LEVEL;
    public String GP_CARD_TEMPLATE_NAME;
    @XmlTransient
    public boolean dirtyGP_CARD_TEMPLATE_NAME;
    public String GP_SLOT_TEMPLATE_NAME;
    @XmlTransient
    public boolean dirtyGP_SLOT_TEMPLATE_NAME;
    public int PARENT_CARD_TEMPLATE_LEVEL;
    @XmlTransient
    public boolean dirtyPARENT_CARD_TEMPLATE_LEVEL;
    public double PARENT_DEPTH;
    @XmlTransient
    public boolean dirtyPARENT_DEPTH;
    public double PARENT_DIST_TO_BASE;
    @XmlTransient
    public boolean dirtyPARENT_DIST_TO_BASE;
    public double PARENT_DIST_TO_FRONT;
    @XmlTransient
    public boolean dirtyPARENT_DIST_TO_FRONT;
    public double PARENT_DIST_TO_LEFT;
    @XmlTransient
    public boolean dirtyPARENT_DIST_TO_LEFT;
    public double PARENT_HEIGHT;
    @XmlTransient
    public boolean dirtyPARENT_HEIGHT;
    public String PARENT_SLOT_TEMPLATE_NAME;
    @XmlTransient
    public boolean dirtyPARENT_SLOT_TEMPLATE_NAME;
    public double PARENT_WIDTH;
    @XmlTransient
    public boolean dirtyPARENT_WIDTH;
    private boolean subcardSlot;
    @SubordinateField
    private SlotCardTpltMapItem[] cardMap;

    public SlotTemplateItem() {
    }

    public SlotTemplateItem(SlotTemplateItem source) {
        this.SLOT_TPLT_INST_ID = source.SLOT_TPLT_INST_ID;
        this.dirtySLOT_TPLT_INST_ID = source.dirtySLOT_TPLT_INST_ID;
        this.SLOT = source.SLOT;
        this.dirtySLOT = source.dirtySLOT;
        this.EQ_TPLT_INST_ID = source.EQ_TPLT_INST_ID;
        this.dirtyEQ_TPLT_INST_ID = source.dirtyEQ_TPLT_INST_ID;
        this.EQ_TEMPLATE_NAME = source.EQ_TEMPLATE_NAME;
        this.dirtyEQ_TEMPLATE_NAME = source.dirtyEQ_TEMPLATE_NAME;
        this.PARENT_CARD_TPLT_INST_ID = source.PARENT_CARD_TPLT_INST_ID;
        this.dirtyPARENT_CARD_TPLT_INST_ID = source.dirtyPARENT_CARD_TPLT_INST_ID;
        this.PARENT_CARD_TEMPLATE_NAME = source.PARENT_CARD_TEMPLATE_NAME;
        this.dirtyPARENT_CARD_TEMPLATE_NAME = source.dirtyPARENT_CARD_TEMPLATE_NAME;
        this.DEFAULT_CARD = source.DEFAULT_CARD;
        this.dirtyDEFAULT_CARD = source.dirtyDEFAULT_CARD;
        this.GP_CARD_TEMPLATE_LEVEL = source.GP_CARD_TEMPLATE_LEVEL;
        this.dirtyGP_CARD_TEMPLATE_LEVEL = source.dirtyGP_CARD_TEMPLATE_LEVEL;
        this.GP_CARD_TEMPLATE_NAME = source.GP_CARD_TEMPLATE_NAME;
        this.dirtyGP_CARD_TEMPLATE_NAME = source.dirtyGP_CARD_TEMPLATE_NAME;
        this.GP_SLOT_TEMPLATE_NAME = source.GP_SLOT_TEMPLATE_NAME;
        this.dirtyGP_SLOT_TEMPLATE_NAME = source.dirtyGP_SLOT_TEMPLATE_NAME;
        this.PARENT_CARD_TEMPLATE_LEVEL = source.PARENT_CARD_TEMPLATE_LEVEL;
        this.dirtyPARENT_CARD_TEMPLATE_LEVEL = source.dirtyPARENT_CARD_TEMPLATE_LEVEL;
        this.PARENT_DEPTH = source.PARENT_DEPTH;
        this.dirtyPARENT_DEPTH = source.dirtyPARENT_DEPTH;
        this.PARENT_DIST_TO_BASE = source.PARENT_DIST_TO_BASE;
        this.dirtyPARENT_DIST_TO_BASE = source.dirtyPARENT_DIST_TO_BASE;
        this.PARENT_DIST_TO_FRONT = source.PARENT_DIST_TO_FRONT;
        this.dirtyPARENT_DIST_TO_FRONT = source.dirtyPARENT_DIST_TO_FRONT;
        this.PARENT_DIST_TO_LEFT = source.PARENT_DIST_TO_LEFT;
        this.dirtyPARENT_DIST_TO_LEFT = source.dirtyPARENT_DIST_TO_LEFT;
        this.PARENT_HEIGHT = source.PARENT_HEIGHT;
        this.dirtyPARENT_HEIGHT = source.dirtyPARENT_HEIGHT;
        this.PARENT_SLOT_TEMPLATE_NAME = source.PARENT_SLOT_TEMPLATE_NAME;
        this.dirtyPARENT_SLOT_TEMPLATE_NAME = source.dirtyPARENT_SLOT_TEMPLATE_NAME;
        this.PARENT_WIDTH = source.PARENT_WIDTH;
        this.dirtyPARENT_WIDTH = source.dirtyPARENT_WIDTH;
        this.subcardSlot = source.subcardSlot;
        this.cardMap = source.cardMap;
    }

    public String getTableName() {
        return table_name;
    }

    public String[] getPrimaryKeys() {
        return keyNames;
    }

    public int getObjectType() {
        return 58;
    }

    public XngKey getXngKey() {
        XngTemplateKey key = new XngTemplateKey();
        key.setObjectTypeId(getObjectType());
        key.setInstId(SLOT_TPLT_INST_ID);
        return key;
    }

    public int getInstId() {
        return SLOT_TPLT_INST_ID;
    }

    public void setInstId(long instId) {
        this.SLOT_TPLT_INST_ID = (int) instId;
    }

    public void setSLOT_TPLT_INST_ID(int value) {
        this.SLOT_TPLT_INST_ID = value;
    }

    public String getSLOT() {
        return SLOT;
    }

    public int getEQ_TPLT_INST_ID() {
        return EQ_TPLT_INST_ID;
    }

    public void setEQ_TPLT_INST_ID(int value) {
        this.EQ_TPLT_INST_ID = value;
    }

    public String getEQ_TEMPLATE_NAME() {
        return EQ_TEMPLATE_NAME;
    }

    public void setEQ_TEMPLATE_NAME(String value) {
        this.EQ_TEMPLATE_NAME = value;
    }

    public int getPARENT_CARD_TPLT_INST_ID() {
        return PARENT_CARD_TPLT_INST_ID;
    }

    public void setPARENT_CARD_TPLT_INST_ID(int value) {
        this.PARENT_CARD_TPLT_INST_ID = value;
    }

    public String getPARENT_CARD_TEMPLATE_NAME() {
        return PARENT_CARD_TEMPLATE_NAME;
    }

    public void setPARENT_CARD_TEMPLATE_NAME(String value) {
        this.PARENT_CARD_TEMPLATE_NAME = value;
    }

    public String getDEFAULT_CARD() {
        return DEFAULT_CARD;
    }

    public void setDEFAULT_CARD(String value) {
        this.DEFAULT_CARD = value;
    }

    public int getGP_CARD_TEMPLATE_LEVEL() {
        return GP_CARD_TEMPLATE_LEVEL;
    }

    public void setGP_CARD_TEMPLATE_LEVEL(int value) {
        this.GP_CARD_TEMPLATE_LEVEL = value;
    }

    public String getGP_CARD_TEMPLATE_NAME() {
        return GP_CARD_TEMPLATE_NAME;
    }

    public void setGP_CARD_TEMPLATE_NAME(String value) {
        this.GP_CARD_TEMPLATE_NAME = value;
    }

    public String getGP_SLOT_TEMPLATE_NAME() {
        return GP_SLOT_TEMPLATE_NAME;
    }

    public void setGP_SLOT_TEMPLATE_NAME(String value) {
        this.GP_SLOT_TEMPLATE_NAME = value;
    }

    public int getPARENT_CARD_TEMPLATE_LEVEL() {
        return PARENT_CARD_TEMPLATE_LEVEL;
    }

    public void setPARENT_CARD_TEMPLATE_LEVEL(int value) {
        this.PARENT_CARD_TEMPLATE_LEVEL = value;
    }

    public double getPARENT_DEPTH() {
        return PARENT_DEPTH;
    }

    public void setPARENT_DEPTH(double value) {
        this.PARENT_DEPTH = value;
    }

    public double getPARENT_DIST_TO_BASE() {
        return PARENT_DIST_TO_BASE;
    }

    public void setPARENT_DIST_TO_BASE(double value) {
        this.PARENT_DIST_TO_BASE = value;
    }

    public double getPARENT_DIST_TO_FRONT() {
        return PARENT_DIST_TO_FRONT;
    }

    public void setPARENT_DIST_TO_FRONT(double value) {
        this.PARENT_DIST_TO_FRONT = value;
    }

    public double getPARENT_DIST_TO_LEFT() {
        return PARENT_DIST_TO_LEFT;
    }

    public void setPARENT_DIST_TO_LEFT(double value) {
        this.PARENT_DIST_TO_LEFT = value;
    }

    public double getPARENT_HEIGHT() {
        return PARENT_HEIGHT;
    }

    public void setPARENT_HEIGHT(double value) {
        this.PARENT_HEIGHT = value;
    }

    public String getPARENT_SLOT_TEMPLATE_NAME() {
        return PARENT_SLOT_TEMPLATE_NAME;
    }

    public void setPARENT_SLOT_TEMPLATE_NAME(String value) {
        this.PARENT_SLOT_TEMPLATE_NAME = value;
    }

    public double getPARENT_WIDTH() {
        return PARENT_WIDTH;
    }

    public void setPARENT_WIDTH(double value) {
        this.PARENT_WIDTH = value;
    }

    public boolean isSubcardSlot() {
        return subcardSlot;
    }

    public void setSubcardSlot(boolean value) {
        this.subcardSlot = value;
    }

    public SlotCardTpltMapItem[] getCardMap() {
        return cardMap;
    }

    public void setCardMap(SlotCardTpltMapItem[] value) {
        this.cardMap = value;
    }
}
