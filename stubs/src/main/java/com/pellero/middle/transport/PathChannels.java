/* Stand-in for the inventory server's API: value bean for a channel of a path (fields and accessors the module uses). */
package com.pellero.middle.transport;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlTransient;

@XmlAccessorType(XmlAccessType.FIELD)
public class PathChannels implements XngObject {

    private static final long serialVersionUID = 1L;

    public String BANDWIDTH;
    @XmlTransient
    public boolean dirtyBANDWIDTH;
    public int CHAN_INST_ID;
    @XmlTransient
    public boolean dirtyCHAN_INST_ID;
    public String CHAN_NAME;
    @XmlTransient
    public boolean dirtyCHAN_NAME;
    public int CHANNEL_USED;
    @XmlTransient
    public boolean dirtyCHANNEL_USED;
    public int MEMBER_PATH_INST_ID;
    @XmlTransient
    public boolean dirtyMEMBER_PATH_INST_ID;
    public int NEXT_PATH_INST_ID;
    @XmlTransient
    public boolean dirtyNEXT_PATH_INST_ID;
    public String PARENT_PATH_NAME;
    @XmlTransient
    public boolean dirtyPARENT_PATH_NAME;
    public int PARENT_PATH_REV_NBR;
    @XmlTransient
    public boolean dirtyPARENT_PATH_REV_NBR;
    public java.util.Date PATH_CHG_DATE;
    @XmlTransient
    public boolean dirtyPATH_CHG_DATE;
    public int QOS_POLICY_BIN_INST_ID;
    @XmlTransient
    public boolean dirtyQOS_POLICY_BIN_INST_ID;
    public int QOS_POLICY_INST_ID;
    @XmlTransient
    public boolean dirtyQOS_POLICY_INST_ID;
    public String STATUS;
    @XmlTransient
    public boolean dirtySTATUS;
    private String pathClass;

    public PathChannels() {
    }

    public int getCHAN_INST_ID() {
        return CHAN_INST_ID;
    }

    public String getCHAN_NAME() {
        return CHAN_NAME;
    }

    public int getCHANNEL_USED() {
        return CHANNEL_USED;
    }

    public int getMEMBER_PATH_INST_ID() {
        return MEMBER_PATH_INST_ID;
    }

    public void setMEMBER_PATH_INST_ID(int value) {
        this.MEMBER_PATH_INST_ID = value;
    }

    public int getNEXT_PATH_INST_ID() {
        return NEXT_PATH_INST_ID;
    }

    public void setNEXT_PATH_INST_ID(int value) {
        this.NEXT_PATH_INST_ID = value;
    }

    public String getPARENT_PATH_NAME() {
        return PARENT_PATH_NAME;
    }

    public int getPARENT_PATH_REV_NBR() {
        return PARENT_PATH_REV_NBR;
    }

    public String getPathClass() {
        return pathClass;
    }

    public void setPathClass(String value) {
        this.pathClass = value;
    }
}
