/* Stand-in for the inventory server's API: value bean for a leg of a path (fields and accessors the module uses). */
package com.pellero.middle.transport;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlTransient;

@XmlAccessorType(XmlAccessType.FIELD)
public class PathLegItem implements XngObject {

    private static final long serialVersionUID = 1L;
    public static final String[] keyNames = { "LEG_INST_ID" };

    public int LEG_INST_ID;
    @XmlTransient
    public boolean dirtyLEG_INST_ID;
    public String LEG_NAME;
    @XmlTransient
    public boolean dirtyLEG_NAME;
    public int REL_ORDER;
    @XmlTransient
    public boolean dirtyREL_ORDER;
    public int A_SITE_INST_ID;
    @XmlTransient
    public boolean dirtyA_SITE_INST_ID;
    public String A_SITE_NAME;
    @XmlTransient
    public boolean dirtyA_SITE_NAME;
    public int CIRC_PATH_INST_ID;
    @XmlTransient
    public boolean dirtyCIRC_PATH_INST_ID;
    public String DIRECTION;
    @XmlTransient
    public boolean dirtyDIRECTION;
    public String STATUS;
    @XmlTransient
    public boolean dirtySTATUS;
    public String TYPE;
    @XmlTransient
    public boolean dirtyTYPE;
    public int Z_SITE_INST_ID;
    @XmlTransient
    public boolean dirtyZ_SITE_INST_ID;
    public String Z_SITE_NAME;
    @XmlTransient
    public boolean dirtyZ_SITE_NAME;
    private PathElementItem[] elements;
    private String pathName;
    private int pathRevisionNumber;

    public PathLegItem() {
    }

    public void setDirtyFlags(boolean state) {
        dirtyLEG_INST_ID = state;
        dirtyLEG_NAME = state;
        dirtyREL_ORDER = state;
        dirtyA_SITE_INST_ID = state;
        dirtyA_SITE_NAME = state;
        dirtyCIRC_PATH_INST_ID = state;
        dirtyDIRECTION = state;
        dirtySTATUS = state;
        dirtyTYPE = state;
        dirtyZ_SITE_INST_ID = state;
        dirtyZ_SITE_NAME = state;
    }

    public int getLEG_INST_ID() {
        return LEG_INST_ID;
    }

    public void setLEG_INST_ID(int value) {
        this.LEG_INST_ID = value;
    }

    public String getLEG_NAME() {
        return LEG_NAME;
    }

    public int getREL_ORDER() {
        return REL_ORDER;
    }

    public PathElementItem[] getElements() {
        return elements;
    }

    public void setElements(PathElementItem[] value) {
        this.elements = value;
    }

    public String getPathName() {
        return pathName;
    }

    public int getPathRevisionNumber() {
        return pathRevisionNumber;
    }
}
