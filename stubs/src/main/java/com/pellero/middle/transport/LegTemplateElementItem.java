/* Stand-in for the inventory server's API: value bean for an element of a leg template (fields and accessors the module uses). */
package com.pellero.middle.transport;

import com.pellero.middle.key.XngKey;
import com.pellero.middle.key.XngTemplateKey;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class LegTemplateElementItem extends TransportObject {

    private static final long serialVersionUID = 1L;

    private static final String TABLE_NAME = "LEG_TEMPLATE_ELEMENT_VIEW";
    private static final String[] KEY_NAMES = {"LEG_TPLT_ELEMENT_INST_ID"};

    public String BANDWIDTH;
    public String CARD_TYPE;
    public String CATEGORY;
    public String CONNECTOR_TYPE;
    public String CONNECT_TYPE;
    public String ELEMENT_TYPE;
    public String FRAMING;
    public int LEG_TEMPLATE_INST_ID;
    public int LEG_TPLT_ELEMENT_INST_ID;
    public String MODEL;
    public int SEQUENCE;
    public String SIGNALING;
    public String VENDOR;

    public boolean dirtyLEG_TEMPLATE_INST_ID;
    public boolean dirtyLEG_TPLT_ELEMENT_INST_ID;

    private boolean validationBypass;

    public LegTemplateElementItem() {
    }

    public String getBANDWIDTH() {
        return BANDWIDTH;
    }

    public String getCARD_TYPE() {
        return CARD_TYPE;
    }

    public String getCATEGORY() {
        return CATEGORY;
    }

    public String getCONNECTOR_TYPE() {
        return CONNECTOR_TYPE;
    }

    public String getELEMENT_TYPE() {
        return ELEMENT_TYPE;
    }

    public String getFRAMING() {
        return FRAMING;
    }

    public String getMODEL() {
        return MODEL;
    }

    public String getSIGNALING() {
        return SIGNALING;
    }

    public String getVENDOR() {
        return VENDOR;
    }

    public void setLEG_TEMPLATE_INST_ID(int value) {
        this.LEG_TEMPLATE_INST_ID = value;
        this.dirtyLEG_TEMPLATE_INST_ID = true;
    }

    public void setLEG_TPLT_ELEMENT_INST_ID(int value) {
        this.LEG_TPLT_ELEMENT_INST_ID = value;
        this.dirtyLEG_TPLT_ELEMENT_INST_ID = true;
    }

    public void setValidationBypass(boolean value) {
        this.validationBypass = value;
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
        return 211;
    }

    /** Key of this template: its object type and the instance id in LEG_TPLT_ELEMENT_INST_ID. */
    @Override
    public XngKey getXngKey() {
        XngTemplateKey key = new XngTemplateKey();
        key.setObjectTypeId(getObjectType());
        key.setInstId(LEG_TPLT_ELEMENT_INST_ID);
        return key;
    }
}
