/* Stand-in for the inventory server's API: value bean for a group of user-defined attributes (fields and accessors the module uses). */
package com.pellero.middle.transport;

import com.pellero.middle.key.IdPkXngKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.generated.ValAttrGroup;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlTransient;

@XmlAccessorType(XmlAccessType.FIELD)
public class UdaGroupItem extends ValAttrGroup {

    private static final long serialVersionUID = 1L;

    @XmlTransient
    public boolean dirtyGROUP_INST_ID;
    public String GROUP_NAME;
    @XmlTransient
    public boolean dirtyGROUP_NAME;
    public String APPL_CLASS;
    @XmlTransient
    public boolean dirtyAPPL_CLASS;
    public String CLASS_CATEGORY;
    @XmlTransient
    public boolean dirtyCLASS_CATEGORY;

    public UdaGroupItem() {
    }

    public UdaGroupItem(ValAttrGroup source) {
        copyFields(source, this);
    }

    public int getObjectType() {
        return 283;
    }

    public XngKey getXngKey() {
        IdPkXngKey key = new IdPkXngKey();
        key.setTableName(getTableName());
        key.setInstId(GROUP_INST_ID);
        return key;
    }

    public int getGROUP_INST_ID() {
        return GROUP_INST_ID;
    }

    public void setGROUP_INST_ID(int value) {
        this.GROUP_INST_ID = value;
    }

    public String getGROUP_NAME() {
        return GROUP_NAME;
    }

    public void setGROUP_NAME(String value) {
        this.GROUP_NAME = value;
    }

    public String getAPPL_CLASS() {
        return APPL_CLASS;
    }

    public String getCLASS_CATEGORY() {
        return CLASS_CATEGORY;
    }

    public void setInstId(long instId) {
        this.GROUP_INST_ID = (int) instId;
    }
}
