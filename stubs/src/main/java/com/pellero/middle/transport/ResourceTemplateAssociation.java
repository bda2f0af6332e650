/* Stand-in for the inventory server's API: value bean for an association initializer of a resource template (fields and accessors the module uses). */
package com.pellero.middle.transport;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlTransient;

@XmlAccessorType(XmlAccessType.FIELD)
public class ResourceTemplateAssociation implements XngObject {

    private static final long serialVersionUID = 1L;

    public int RESOURCE_ASSOC_ID;
    public long TARGET_INST_ID;
    public int TARGET_TYPE_ID;
    public String TARGET_SUBTYPE;
    @XmlTransient
    public String rowId;

    public ResourceTemplateAssociation() {
    }

    public ResourceTemplateAssociation(ResourceTemplateAssociation source) {
        this.RESOURCE_ASSOC_ID = source.RESOURCE_ASSOC_ID;
        this.TARGET_INST_ID = source.TARGET_INST_ID;
        this.TARGET_TYPE_ID = source.TARGET_TYPE_ID;
        this.TARGET_SUBTYPE = source.TARGET_SUBTYPE;
        this.rowId = source.rowId;
    }

    public long getTARGET_INST_ID() {
        return TARGET_INST_ID;
    }

    public void setTARGET_INST_ID(long value) {
        this.TARGET_INST_ID = value;
    }

    public int getTARGET_TYPE_ID() {
        return TARGET_TYPE_ID;
    }

    public String getTARGET_SUBTYPE() {
        return TARGET_SUBTYPE;
    }
}
