/* Stand-in for the inventory server's API: value bean for a path template (fields and accessors the module uses). */
package com.pellero.middle.transport;

import com.pellero.middle.key.XngKey;
import com.pellero.middle.key.XngTemplateKey;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlTransient;

@XmlAccessorType(XmlAccessType.FIELD)
public class PathTemplateItem extends TransportObject {

    private static final long serialVersionUID = 1L;

    public static final String table_name = "PATH_TEMPLATE_VIEW";
    public static final String[] keyNames = { "PATH_TPLT_INST_ID" };

    public int PATH_TPLT_INST_ID;
    @XmlTransient
    public boolean dirtyPATH_TPLT_INST_ID;
    public String TEMPLATE_NAME;
    @XmlTransient
    public boolean dirtyTEMPLATE_NAME;
    public String BANDWIDTH;
    @XmlTransient
    public boolean dirtyBANDWIDTH;
    public int BANDWIDTH_INST_ID;
    @XmlTransient
    public boolean dirtyBANDWIDTH_INST_ID;
    public String BW_ADJUST_GEN;
    @XmlTransient
    public boolean dirtyBW_ADJUST_GEN;
    public int BW_ADJUST_GEN_ID;
    @XmlTransient
    public boolean dirtyBW_ADJUST_GEN_ID;
    public int CHAN_TPLT_INST_ID;
    @XmlTransient
    public boolean dirtyCHAN_TPLT_INST_ID;
    public String CHAN_NAME_GEN;
    @XmlTransient
    public boolean dirtyCHAN_NAME_GEN;
    public int CHAN_NAME_GEN_ID;
    @XmlTransient
    public boolean dirtyCHAN_NAME_GEN_ID;
    public String DIRECTION;
    @XmlTransient
    public boolean dirtyDIRECTION;
    public String FRAMING;
    @XmlTransient
    public boolean dirtyFRAMING;
    public String MEMBER_BW;
    @XmlTransient
    public boolean dirtyMEMBER_BW;
    public int QOS_POLICY_INST_ID;
    @XmlTransient
    public boolean dirtyQOS_POLICY_INST_ID;
    public String ROLE;
    @XmlTransient
    public boolean dirtyROLE;
    public String SIGNALING;
    @XmlTransient
    public boolean dirtySIGNALING;
    public String STATUS;
    @XmlTransient
    public boolean dirtySTATUS;
    public String SVC_PRIORITY;
    @XmlTransient
    public boolean dirtySVC_PRIORITY;
    public String TYPE;
    @XmlTransient
    public boolean dirtyTYPE;
    private PathLegTemplateItem[] legs;
    private PathTemplateElement[] elements;

    public PathTemplateItem() {
    }

    public String getTableName() {
        return table_name;
    }

    public String[] getPrimaryKeys() {
        return keyNames;
    }

    public int getObjectType() {
        return 11;
    }

    public XngKey getXngKey() {
        XngTemplateKey key = new XngTemplateKey();
        key.setObjectTypeId(getObjectType());
        key.setInstId(PATH_TPLT_INST_ID);
        return key;
    }

    public void setPATH_TPLT_INST_ID(int value) {
        this.PATH_TPLT_INST_ID = value;
    }

    public String getTEMPLATE_NAME() {
        return TEMPLATE_NAME;
    }

    public void setBANDWIDTH_INST_ID(int value) {
        this.BANDWIDTH_INST_ID = value;
    }

    public String getBW_ADJUST_GEN() {
        return BW_ADJUST_GEN;
    }

    public void setBW_ADJUST_GEN_ID(int value) {
        this.BW_ADJUST_GEN_ID = value;
    }

    public int getCHAN_TPLT_INST_ID() {
        return CHAN_TPLT_INST_ID;
    }

    public void setCHAN_TPLT_INST_ID(int value) {
        this.CHAN_TPLT_INST_ID = value;
    }

    public String getCHAN_NAME_GEN() {
        return CHAN_NAME_GEN;
    }

    public void setCHAN_NAME_GEN_ID(int value) {
        this.CHAN_NAME_GEN_ID = value;
    }

    public PathLegTemplateItem[] getLegs() {
        return legs;
    }

    public void setElements(PathTemplateElement[] value) {
        this.elements = value;
    }
}
