/* Stand-in for the inventory server's API: value bean for an element of a path template leg (fields and accessors the module uses). */
package com.pellero.middle.transport;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlTransient;

@XmlAccessorType(XmlAccessType.FIELD)
public class PathTemplateElement implements XngObject {

    private static final long serialVersionUID = 1L;

    public int PATH_LEG_TPLT_INST_ID;
    @XmlTransient
    public boolean dirtyPATH_LEG_TPLT_INST_ID;
    public int PATH_TPLT_ELEMENT_INST_ID;
    @XmlTransient
    public boolean dirtyPATH_TPLT_ELEMENT_INST_ID;
    public int PATH_TPLT_INST_ID;
    @XmlTransient
    public boolean dirtyPATH_TPLT_INST_ID;
    public String BANDWIDTH;
    @XmlTransient
    public boolean dirtyBANDWIDTH;
    public String CARD_TYPE;
    @XmlTransient
    public boolean dirtyCARD_TYPE;
    public String CATEGORY;
    @XmlTransient
    public boolean dirtyCATEGORY;
    public String CONNECTOR_TYPE;
    @XmlTransient
    public boolean dirtyCONNECTOR_TYPE;
    public String ELEMENT_TYPE;
    @XmlTransient
    public boolean dirtyELEMENT_TYPE;
    public String FRAMING;
    @XmlTransient
    public boolean dirtyFRAMING;
    public int MEMBER_NBR;
    @XmlTransient
    public boolean dirtyMEMBER_NBR;
    public String PATH_LEG_TPLT_NAME;
    @XmlTransient
    public boolean dirtyPATH_LEG_TPLT_NAME;
    public String PATH_TEMPLATE_NAME;
    @XmlTransient
    public boolean dirtyPATH_TEMPLATE_NAME;
    public int QOS_POLICY_INST_ID;
    @XmlTransient
    public boolean dirtyQOS_POLICY_INST_ID;
    public int SEQUENCE;
    @XmlTransient
    public boolean dirtySEQUENCE;
    public String SIGNALING;
    @XmlTransient
    public boolean dirtySIGNALING;
    public int UDC_DEF_ID;
    @XmlTransient
    public boolean dirtyUDC_DEF_ID;
    public String UDC_DEF_NAME;
    @XmlTransient
    public boolean dirtyUDC_DEF_NAME;
    public String VENDOR;
    @XmlTransient
    public boolean dirtyVENDOR;
    @XmlTransient
    private boolean validationBypass;

    public PathTemplateElement() {
    }

    public void setPATH_LEG_TPLT_INST_ID(int value) {
        this.PATH_LEG_TPLT_INST_ID = value;
    }

    public void setPATH_TPLT_ELEMENT_INST_ID(int value) {
        this.PATH_TPLT_ELEMENT_INST_ID = value;
    }

    public void setPATH_TPLT_INST_ID(int value) {
        this.PATH_TPLT_INST_ID = value;
    }

    public String getCARD_TYPE() {
        return CARD_TYPE;
    }

    public String getCATEGORY() {
        return CATEGORY;
    }

    public String getELEMENT_TYPE() {
        return ELEMENT_TYPE;
    }

    public int getSEQUENCE() {
        return SEQUENCE;
    }

    public int getUDC_DEF_ID() {
        return UDC_DEF_ID;
    }

    public void setUDC_DEF_ID(int value) {
        this.UDC_DEF_ID = value;
    }

    public String getUDC_DEF_NAME() {
        return UDC_DEF_NAME;
    }

    public String getVENDOR() {
        return VENDOR;
    }

    public void setValidationBypass(boolean value) {
        this.validationBypass = value;
    }
}
