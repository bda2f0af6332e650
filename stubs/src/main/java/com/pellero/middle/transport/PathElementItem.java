/* Stand-in for the inventory server's API: value bean for an element of a path leg (fields and accessors the module uses). */
package com.pellero.middle.transport;

import com.pellero.udc.services.UDCInstanceKey;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlTransient;

@XmlAccessorType(XmlAccessType.FIELD)
public class PathElementItem implements XngObject {

    private static final long serialVersionUID = 1L;

    public int PATH_INST_ID;
    @XmlTransient
    public boolean dirtyPATH_INST_ID;
    public int CHAN_INST_ID;
    @XmlTransient
    public boolean dirtyCHAN_INST_ID;
    public int ELEMENT_INST_ID;
    @XmlTransient
    public boolean dirtyELEMENT_INST_ID;
    public String ELEMENT_TYPE;
    @XmlTransient
    public boolean dirtyELEMENT_TYPE;
    public String CONCATENATED_SEQUENCE;
    @XmlTransient
    public boolean dirtyCONCATENATED_SEQUENCE;
    public String CONNECT_TYPE;
    @XmlTransient
    public boolean dirtyCONNECT_TYPE;
    public String LINK_DB_NAME;
    @XmlTransient
    public boolean dirtyLINK_DB_NAME;
    public int CABLE_INST_ID;
    @XmlTransient
    public boolean dirtyCABLE_INST_ID;
    public int CABLE_PAIR_INST_ID;
    @XmlTransient
    public boolean dirtyCABLE_PAIR_INST_ID;
    public String CATEGORY;
    @XmlTransient
    public boolean dirtyCATEGORY;
    public int CHANNEL_USED;
    @XmlTransient
    public boolean dirtyCHANNEL_USED;
    public String CHANNEL_NAME;
    @XmlTransient
    public boolean dirtyCHANNEL_NAME;
    public int DEFINITION_ID;
    @XmlTransient
    public boolean dirtyDEFINITION_ID;
    public int PORT_INST_ID;
    @XmlTransient
    public boolean dirtyPORT_INST_ID;
    public int RESOURCE_INST_ID;
    @XmlTransient
    public boolean dirtyRESOURCE_INST_ID;
    public int SEGMENT_INST_ID;
    @XmlTransient
    public boolean dirtySEGMENT_INST_ID;
    public int UDC_INST_ID;
    @XmlTransient
    public boolean dirtyUDC_INST_ID;
    private String legName;
    private String pathName;
    private int pathRevisionNumber;
    private String pathClass;
    @XmlTransient
    private UDCInstanceKey udcInstKey;

    public PathElementItem() {
    }

    public PathElementItem(PathElementItem source) {
        this.PATH_INST_ID = source.PATH_INST_ID;
        this.dirtyPATH_INST_ID = source.dirtyPATH_INST_ID;
        this.CHAN_INST_ID = source.CHAN_INST_ID;
        this.dirtyCHAN_INST_ID = source.dirtyCHAN_INST_ID;
        this.ELEMENT_INST_ID = source.ELEMENT_INST_ID;
        this.dirtyELEMENT_INST_ID = source.dirtyELEMENT_INST_ID;
        this.ELEMENT_TYPE = source.ELEMENT_TYPE;
        this.dirtyELEMENT_TYPE = source.dirtyELEMENT_TYPE;
        this.CONCATENATED_SEQUENCE = source.CONCATENATED_SEQUENCE;
        this.dirtyCONCATENATED_SEQUENCE = source.dirtyCONCATENATED_SEQUENCE;
        this.CONNECT_TYPE = source.CONNECT_TYPE;
        this.dirtyCONNECT_TYPE = source.dirtyCONNECT_TYPE;
        this.LINK_DB_NAME = source.LINK_DB_NAME;
        this.dirtyLINK_DB_NAME = source.dirtyLINK_DB_NAME;
        this.CABLE_INST_ID = source.CABLE_INST_ID;
        this.dirtyCABLE_INST_ID = source.dirtyCABLE_INST_ID;
        this.CABLE_PAIR_INST_ID = source.CABLE_PAIR_INST_ID;
        this.dirtyCABLE_PAIR_INST_ID = source.dirtyCABLE_PAIR_INST_ID;
        this.CATEGORY = source.CATEGORY;
        this.dirtyCATEGORY = source.dirtyCATEGORY;
        this.CHANNEL_USED = source.CHANNEL_USED;
        this.dirtyCHANNEL_USED = source.dirtyCHANNEL_USED;
        this.CHANNEL_NAME = source.CHANNEL_NAME;
        this.dirtyCHANNEL_NAME = source.dirtyCHANNEL_NAME;
        this.DEFINITION_ID = source.DEFINITION_ID;
        this.dirtyDEFINITION_ID = source.dirtyDEFINITION_ID;
        this.PORT_INST_ID = source.PORT_INST_ID;
        this.dirtyPORT_INST_ID = source.dirtyPORT_INST_ID;
        this.RESOURCE_INST_ID = source.RESOURCE_INST_ID;
        this.dirtyRESOURCE_INST_ID = source.dirtyRESOURCE_INST_ID;
        this.SEGMENT_INST_ID = source.SEGMENT_INST_ID;
        this.dirtySEGMENT_INST_ID = source.dirtySEGMENT_INST_ID;
        this.UDC_INST_ID = source.UDC_INST_ID;
        this.dirtyUDC_INST_ID = source.dirtyUDC_INST_ID;
        this.legName = source.legName;
        this.pathName = source.pathName;
        this.pathRevisionNumber = source.pathRevisionNumber;
        this.pathClass = source.pathClass;
        this.udcInstKey = source.udcInstKey;
    }

    public void setDirtyFlags(boolean state) {
        dirtyPATH_INST_ID = state;
        dirtyCHAN_INST_ID = state;
        dirtyELEMENT_INST_ID = state;
        dirtyELEMENT_TYPE = state;
        dirtyCONCATENATED_SEQUENCE = state;
        dirtyCONNECT_TYPE = state;
        dirtyLINK_DB_NAME = state;
        dirtyCABLE_INST_ID = state;
        dirtyCABLE_PAIR_INST_ID = state;
        dirtyCATEGORY = state;
        dirtyCHANNEL_USED = state;
        dirtyCHANNEL_NAME = state;
        dirtyDEFINITION_ID = state;
        dirtyPORT_INST_ID = state;
        dirtyRESOURCE_INST_ID = state;
        dirtySEGMENT_INST_ID = state;
        dirtyUDC_INST_ID = state;
    }

    public int getPATH_INST_ID() {
        return PATH_INST_ID;
    }

    public void setPATH_INST_ID(int value) {
        this.PATH_INST_ID = value;
    }

    public int getCHAN_INST_ID() {
        return CHAN_INST_ID;
    }

    public void setCHAN_INST_ID(int value) {
        this.CHAN_INST_ID = value;
    }

    public int getELEMENT_INST_ID() {
        return ELEMENT_INST_ID;
    }

    public void setELEMENT_INST_ID(int value) {
        this.ELEMENT_INST_ID = value;
    }

    public String getELEMENT_TYPE() {
        return ELEMENT_TYPE;
    }

    public void setELEMENT_TYPE(String value) {
        this.ELEMENT_TYPE = value;
    }

    public String getCONCATENATED_SEQUENCE() {
        return CONCATENATED_SEQUENCE;
    }

    public String getCONNECT_TYPE() {
        return CONNECT_TYPE;
    }

    public void setCONNECT_TYPE(String value) {
        this.CONNECT_TYPE = value;
    }

    public String getLINK_DB_NAME() {
        return LINK_DB_NAME;
    }

    public int getCABLE_INST_ID() {
        return CABLE_INST_ID;
    }

    public int getCABLE_PAIR_INST_ID() {
        return CABLE_PAIR_INST_ID;
    }

    public String getCATEGORY() {
        return CATEGORY;
    }

    public int getCHANNEL_USED() {
        return CHANNEL_USED;
    }

    public void setCHANNEL_NAME(String value) {
        this.CHANNEL_NAME = value;
    }

    public int getDEFINITION_ID() {
        return DEFINITION_ID;
    }

    public int getPORT_INST_ID() {
        return PORT_INST_ID;
    }

    public int getRESOURCE_INST_ID() {
        return RESOURCE_INST_ID;
    }

    public int getSEGMENT_INST_ID() {
        return SEGMENT_INST_ID;
    }

    public int getUDC_INST_ID() {
        return UDC_INST_ID;
    }

    public void setUDC_INST_ID(int value) {
        this.UDC_INST_ID = value;
    }

    public String getLegName() {
        return legName;
    }

    public void setLegName(String value) {
        this.legName = value;
    }

    public String getPathName() {
        return pathName;
    }

    public void setPathName(String value) {
        this.pathName = value;
    }

    public int getPathRevisionNumber() {
        return pathRevisionNumber;
    }

    public void setPathRevisionNumber(int value) {
        this.pathRevisionNumber = value;
    }

    public void setPathClass(String value) {
        this.pathClass = value;
    }

    public void setUdcInstKey(UDCInstanceKey value) {
        this.udcInstKey = value;
    }
}
