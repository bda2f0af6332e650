/* Stand-in for the inventory server's API: value bean for an equipment template (fields and accessors the module uses). */
package com.pellero.middle.transport;

import com.pellero.middle.key.XngKey;
import com.pellero.middle.key.XngTemplateKey;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class EquipmentTemplateItem extends TransportObject implements AttachmentProvider, UdaProvider {

    private static final long serialVersionUID = 1L;

    public static final String table_name = "EQ_TEMPLATE_INST";
    public static final String[] keyNames = {"EQ_TPLT_INST_ID"};

    public int ADM_CO_INST_ID;
    public String ADM_CO_NAME;
    public String DESCR;
    public String EQ_CLASS;
    public int EQ_TPLT_INST_ID;
    public String STATUS;
    public String TEMPLATE_NAME;
    public String TYPE;
    public String VENDOR;

    public boolean dirtyEQ_TPLT_INST_ID;

    private ListItem[] udas;
    private AttachmentListItem[] attachments;
    private PointCodeItem[] pointCodes;

    public EquipmentTemplateItem() {
    }

    public EquipmentTemplateItem(EquipmentTemplateItem source) {
        this.ADM_CO_INST_ID = source.ADM_CO_INST_ID;
        this.ADM_CO_NAME = source.ADM_CO_NAME;
        this.DESCR = source.DESCR;
        this.EQ_CLASS = source.EQ_CLASS;
        this.EQ_TPLT_INST_ID = source.EQ_TPLT_INST_ID;
        this.STATUS = source.STATUS;
        this.TEMPLATE_NAME = source.TEMPLATE_NAME;
        this.TYPE = source.TYPE;
        this.VENDOR = source.VENDOR;
        this.dirtyEQ_TPLT_INST_ID = source.dirtyEQ_TPLT_INST_ID;
    }

    public int getADM_CO_INST_ID() {
        return ADM_CO_INST_ID;
    }

    public String getADM_CO_NAME() {
        return ADM_CO_NAME;
    }

    public AttachmentListItem[] getAttachments() {
        return attachments;
    }

    public String getDESCR() {
        return DESCR;
    }

    public String getEQ_CLASS() {
        return EQ_CLASS;
    }

    public int getEQ_TPLT_INST_ID() {
        return EQ_TPLT_INST_ID;
    }

    public PointCodeItem[] getPointCodes() {
        return pointCodes;
    }

    public String getTEMPLATE_NAME() {
        return TEMPLATE_NAME;
    }

    public ListItem[] getUdas() {
        return udas;
    }

    public void setADM_CO_INST_ID(int value) {
        this.ADM_CO_INST_ID = value;
    }

    public void setADM_CO_NAME(String value) {
        this.ADM_CO_NAME = value;
    }

    public void setAttachments(AttachmentListItem[] value) {
        this.attachments = value;
    }

    public void setDESCR(String value) {
        this.DESCR = value;
    }

    public void setEQ_TPLT_INST_ID(int value) {
        this.EQ_TPLT_INST_ID = value;
        this.dirtyEQ_TPLT_INST_ID = true;
    }

    public void setPointCodes(PointCodeItem[] value) {
        this.pointCodes = value;
    }

    public void setTEMPLATE_NAME(String value) {
        this.TEMPLATE_NAME = value;
    }

    public void setUdas(ListItem[] value) {
        this.udas = value;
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
        return 9;
    }

    /** Key of this template: its object type and the instance id in EQ_TPLT_INST_ID. */
    @Override
    public XngKey getXngKey() {
        XngTemplateKey key = new XngTemplateKey();
        key.setObjectTypeId(getObjectType());
        key.setInstId(EQ_TPLT_INST_ID);
        return key;
    }
}
