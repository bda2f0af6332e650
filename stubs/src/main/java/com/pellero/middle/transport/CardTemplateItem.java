/* Stand-in for the inventory server's API: value bean for a card template (fields and accessors the module uses). */
package com.pellero.middle.transport;

import com.pellero.middle.key.XngKey;
import com.pellero.middle.key.XngTemplateKey;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class CardTemplateItem extends TransportObject implements UdaProvider {

    private static final long serialVersionUID = 1L;

    public static final String table_name = "CARD_TEMPLATE_VIEW";
    public static final String[] keyNames = {"CARD_TPLT_INST_ID"};

    public int CARD_TPLT_INST_ID;
    public String DYN_PORT_NAME_GENERATOR;
    public int DYN_PORT_NAME_GEN_ID;
    public int PARENT_CARD_TPLT_INST_ID;
    public String PARENT_TEMPLATE_NAME;
    public String STATUS;
    public String TEMPLATE_NAME;
    public String TYPE;

    private ListItem[] udas;

    public CardTemplateItem() {
    }

    public CardTemplateItem(CardTemplateItem source) {
        this.CARD_TPLT_INST_ID = source.CARD_TPLT_INST_ID;
        this.DYN_PORT_NAME_GENERATOR = source.DYN_PORT_NAME_GENERATOR;
        this.DYN_PORT_NAME_GEN_ID = source.DYN_PORT_NAME_GEN_ID;
        this.PARENT_CARD_TPLT_INST_ID = source.PARENT_CARD_TPLT_INST_ID;
        this.PARENT_TEMPLATE_NAME = source.PARENT_TEMPLATE_NAME;
        this.STATUS = source.STATUS;
        this.TEMPLATE_NAME = source.TEMPLATE_NAME;
        this.TYPE = source.TYPE;
    }

    public int getCARD_TPLT_INST_ID() {
        return CARD_TPLT_INST_ID;
    }

    public String getDYN_PORT_NAME_GENERATOR() {
        return DYN_PORT_NAME_GENERATOR;
    }

    public int getDYN_PORT_NAME_GEN_ID() {
        return DYN_PORT_NAME_GEN_ID;
    }

    public String getPARENT_TEMPLATE_NAME() {
        return PARENT_TEMPLATE_NAME;
    }

    public String getTEMPLATE_NAME() {
        return TEMPLATE_NAME;
    }

    public ListItem[] getUdas() {
        return udas;
    }

    public void setCARD_TPLT_INST_ID(int value) {
        this.CARD_TPLT_INST_ID = value;
    }

    public void setDYN_PORT_NAME_GEN_ID(int value) {
        this.DYN_PORT_NAME_GEN_ID = value;
    }

    public void setPARENT_TEMPLATE_NAME(String value) {
        this.PARENT_TEMPLATE_NAME = value;
    }

    public void setTEMPLATE_NAME(String value) {
        this.TEMPLATE_NAME = value;
    }

    public void setUdas(ListItem[] value) {
        this.udas = value;
    }

    public void setInstId(int instId) {
        this.CARD_TPLT_INST_ID = instId;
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
        return 5;
    }

    /** Key of this template: its object type and the instance id in CARD_TPLT_INST_ID. */
    @Override
    public XngKey getXngKey() {
        XngTemplateKey key = new XngTemplateKey();
        key.setObjectTypeId(getObjectType());
        key.setInstId(CARD_TPLT_INST_ID);
        return key;
    }
}
