/* Stand-in for the inventory server's API: value bean for a slot template to card template mapping (fields and accessors the module uses). */
package com.pellero.middle.transport;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlTransient;

@XmlAccessorType(XmlAccessType.FIELD)
public class SlotCardTpltMapItem implements XngObject {

    private static final long serialVersionUID = 1L;

    public int SLOT_TPLT_INST_ID;
    public int CARD_TPLT_INST_ID;
    public String CARD_TEMPLATE_NAME;
    public String EQ_TEMPLATE_NAME;
    public String IS_DEFAULT;
    public String PARENT_CARD_TEMPLATE_NAME;
    public String SLOT;
    @XmlTransient
    public String rowId;

    public SlotCardTpltMapItem() {
    }

    public int getSLOT_TPLT_INST_ID() {
        return SLOT_TPLT_INST_ID;
    }

    public int getCARD_TPLT_INST_ID() {
        return CARD_TPLT_INST_ID;
    }

    public String getCARD_TEMPLATE_NAME() {
        return CARD_TEMPLATE_NAME;
    }

    public String getIS_DEFAULT() {
        return IS_DEFAULT;
    }

    public String getPARENT_CARD_TEMPLATE_NAME() {
        return PARENT_CARD_TEMPLATE_NAME;
    }

    public String getSLOT() {
        return SLOT;
    }
}
