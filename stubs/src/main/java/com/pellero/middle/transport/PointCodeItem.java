/* Stand-in for the inventory server's API: value bean for a point code of equipment (fields and accessors the module uses). */
package com.pellero.middle.transport;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlTransient;

@XmlAccessorType(XmlAccessType.FIELD)
public class PointCodeItem implements XngObject {

    private static final long serialVersionUID = 1L;

    public int POINT_CODE_INST_ID;
    @XmlTransient
    public boolean dirtyPOINT_CODE_INST_ID;
    public String VALUE;
    @XmlTransient
    public boolean dirtyVALUE;
    public int REL_ORDER;
    @XmlTransient
    public boolean dirtyREL_ORDER;

    public PointCodeItem() {
    }

    public void setPOINT_CODE_INST_ID(int value) {
        this.POINT_CODE_INST_ID = value;
    }
}
