/* Stand-in for the inventory server's API: value bean for an attribute of a resource definition (fields and accessors the module uses). */
package com.pellero.middle.transport;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlTransient;

@XmlAccessorType(XmlAccessType.FIELD)
public class ResourceDefinitionAttribute implements XngObject {

    private static final long serialVersionUID = 1L;

    public static final String table_name = "RESOURCE_DEFINITION_ATTRS";

    public long ATTR_INST_ID;
    @XmlTransient
    public boolean dirtyATTR_INST_ID;
    public String ATTR_SUBTYPE;
    @XmlTransient
    public boolean dirtyATTR_SUBTYPE;
    public int ATTR_SUBTYPE_ID;
    @XmlTransient
    public boolean dirtyATTR_SUBTYPE_ID;
    public int ATTR_TYPE_ID;
    @XmlTransient
    public boolean dirtyATTR_TYPE_ID;
    public int DEFINITION_INST_ID;
    @XmlTransient
    public boolean dirtyDEFINITION_INST_ID;
    public String FLAGS;
    @XmlTransient
    public boolean dirtyFLAGS;
    public int MAX_CARDINALITY;
    @XmlTransient
    public boolean dirtyMAX_CARDINALITY;
    public int REL_ORDER;
    @XmlTransient
    public boolean dirtyREL_ORDER;
    private String objectName;
    @XmlTransient
    public String rowId;
    @XmlTransient
    public boolean markDeleted;

    public ResourceDefinitionAttribute() {
    }

    public long getATTR_INST_ID() {
        return ATTR_INST_ID;
    }

    public void setATTR_INST_ID(long value) {
        this.ATTR_INST_ID = value;
    }

    public String getATTR_SUBTYPE() {
        return ATTR_SUBTYPE;
    }

    public void setATTR_SUBTYPE(String value) {
        this.ATTR_SUBTYPE = value;
    }

    public int getATTR_SUBTYPE_ID() {
        return ATTR_SUBTYPE_ID;
    }

    public int getATTR_TYPE_ID() {
        return ATTR_TYPE_ID;
    }

    public void setATTR_TYPE_ID(int value) {
        this.ATTR_TYPE_ID = value;
    }

    public void setDEFINITION_INST_ID(int value) {
        this.DEFINITION_INST_ID = value;
    }

    public String getFLAGS() {
        return FLAGS;
    }

    public String getObjectName() {
        return objectName;
    }
}
