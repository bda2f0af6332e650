/* Stand-in for the inventory server's API: value bean for a cable template (fields and accessors the module uses). */
package com.pellero.middle.transport;

import com.pellero.annotations.SubordinateField;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.key.XngTemplateKey;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class CableTemplateInstItem extends TransportObject implements AttachmentProvider, UdaProvider {

    private static final long serialVersionUID = 1L;

    public static final String table_name = "CABLE_TEMPLATES";
    public static final String[] keyNames = {"CABLE_TPLT_INST_ID"};

    public int A_CARD_INST_ID;
    public String A_CARD_SLOT;
    public String A_CONNECTOR_TYPE;
    public String A_EQUIP_DESCR;
    public int A_EQ_TPLT_INST_ID;
    public String A_PORT_NAME;
    public int A_PORT_TPLT_INST_ID;
    public String CABLE_NAME;
    public int CABLE_TPLT_INST_ID;
    public String MAX_BANDWIDTH;
    public String STATUS;
    public String TYPE;
    public String VENDOR;
    public int Z_CARD_INST_ID;
    public String Z_CARD_SLOT;
    public String Z_CONNECTOR_TYPE;
    public String Z_EQUIP_DESCR;
    public int Z_EQ_TPLT_INST_ID;
    public String Z_PORT_NAME;
    public int Z_PORT_TPLT_INST_ID;

    public boolean dirtyCABLE_TPLT_INST_ID;

    @SubordinateField
    private CablePairTemplateItem[] pairs;
    private ListItem[] udas;
    private AttachmentListItem[] attachments;

    public CableTemplateInstItem() {
    }

    public CableTemplateInstItem(CableTemplateInstItem source, ListItem[] udas, AttachmentListItem[] attachments) {
        this.A_CARD_INST_ID = source.A_CARD_INST_ID;
        this.A_CARD_SLOT = source.A_CARD_SLOT;
        this.A_CONNECTOR_TYPE = source.A_CONNECTOR_TYPE;
        this.A_EQUIP_DESCR = source.A_EQUIP_DESCR;
        this.A_EQ_TPLT_INST_ID = source.A_EQ_TPLT_INST_ID;
        this.A_PORT_NAME = source.A_PORT_NAME;
        this.A_PORT_TPLT_INST_ID = source.A_PORT_TPLT_INST_ID;
        this.CABLE_NAME = source.CABLE_NAME;
        this.CABLE_TPLT_INST_ID = source.CABLE_TPLT_INST_ID;
        this.MAX_BANDWIDTH = source.MAX_BANDWIDTH;
        this.STATUS = source.STATUS;
        this.TYPE = source.TYPE;
        this.VENDOR = source.VENDOR;
        this.Z_CARD_INST_ID = source.Z_CARD_INST_ID;
        this.Z_CARD_SLOT = source.Z_CARD_SLOT;
        this.Z_CONNECTOR_TYPE = source.Z_CONNECTOR_TYPE;
        this.Z_EQUIP_DESCR = source.Z_EQUIP_DESCR;
        this.Z_EQ_TPLT_INST_ID = source.Z_EQ_TPLT_INST_ID;
        this.Z_PORT_NAME = source.Z_PORT_NAME;
        this.Z_PORT_TPLT_INST_ID = source.Z_PORT_TPLT_INST_ID;
        this.dirtyCABLE_TPLT_INST_ID = source.dirtyCABLE_TPLT_INST_ID;
        this.udas = udas;
        this.attachments = attachments;
    }

    public AttachmentListItem[] getAttachments() {
        return attachments;
    }

    public String getCABLE_NAME() {
        return CABLE_NAME;
    }

    public CablePairTemplateItem[] getPairs() {
        return pairs;
    }

    public ListItem[] getUdas() {
        return udas;
    }

    public void setA_CARD_INST_ID(int value) {
        this.A_CARD_INST_ID = value;
    }

    public void setA_EQ_TPLT_INST_ID(int value) {
        this.A_EQ_TPLT_INST_ID = value;
    }

    public void setA_PORT_TPLT_INST_ID(int value) {
        this.A_PORT_TPLT_INST_ID = value;
    }

    public void setCABLE_TPLT_INST_ID(int value) {
        this.CABLE_TPLT_INST_ID = value;
        this.dirtyCABLE_TPLT_INST_ID = true;
    }

    public void setPairs(CablePairTemplateItem[] value) {
        this.pairs = value;
    }

    public void setZ_CARD_INST_ID(int value) {
        this.Z_CARD_INST_ID = value;
    }

    public void setZ_EQ_TPLT_INST_ID(int value) {
        this.Z_EQ_TPLT_INST_ID = value;
    }

    public void setZ_PORT_TPLT_INST_ID(int value) {
        this.Z_PORT_TPLT_INST_ID = value;
    }

    public int getInstId() {
        return CABLE_TPLT_INST_ID;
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
        return 3;
    }

    /** Key of this template: its object type and the instance id in CABLE_TPLT_INST_ID. */
    @Override
    public XngKey getXngKey() {
        XngTemplateKey key = new XngTemplateKey();
        key.setObjectTypeId(getObjectType());
        key.setInstId(CABLE_TPLT_INST_ID);
        return key;
    }
}
