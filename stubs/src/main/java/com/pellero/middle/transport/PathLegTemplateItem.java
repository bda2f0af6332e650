/* Stand-in for the inventory server's API: value bean for a leg of a path template (fields and accessors the module uses). */
package com.pellero.middle.transport;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlTransient;

@XmlAccessorType(XmlAccessType.FIELD)
public class PathLegTemplateItem implements XngObject {

    private static final long serialVersionUID = 1L;

    public int LEG_TPLT_INST_ID;
    @XmlTransient
    public boolean dirtyLEG_TPLT_INST_ID;
    public int PATH_TPLT_INST_ID;
    @XmlTransient
    public boolean dirtyPATH_TPLT_INST_ID;
    public int REL_ORDER;
    @XmlTransient
    public boolean dirtyREL_ORDER;
    public String LEG_NAME;
    @XmlTransient
    public boolean dirtyLEG_NAME;
    public String DIRECTION;
    @XmlTransient
    public boolean dirtyDIRECTION;
    public String STATUS;
    @XmlTransient
    public boolean dirtySTATUS;
    public String TYPE;
    @XmlTransient
    public boolean dirtyTYPE;
    private PathTemplateElement[] elements;
    private String pathTemplateName;

    public PathLegTemplateItem() {
    }

    public void setLEG_TPLT_INST_ID(int value) {
        this.LEG_TPLT_INST_ID = value;
    }

    public void setPATH_TPLT_INST_ID(int value) {
        this.PATH_TPLT_INST_ID = value;
    }

    public String getLEG_NAME() {
        return LEG_NAME;
    }

    public PathTemplateElement[] getElements() {
        return elements;
    }
}
