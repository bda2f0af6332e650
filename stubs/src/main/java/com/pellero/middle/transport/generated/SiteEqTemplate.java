/* Stand-in for the inventory server's API: generated bean for the site template to equipment template mapping table; fields and accessors the module uses. */
package com.pellero.middle.transport.generated;

import com.pellero.middle.transport.TransportObject;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/** Bound to XML field by field, like the module's own wrappers of it. */
@XmlAccessorType(XmlAccessType.FIELD)
public class SiteEqTemplate extends TransportObject {

    private static final long serialVersionUID = 1L;

    public static final String table_name = "SITE_EQ_TEMPLATE";
    public static final String[] keyNames = { "SITE_TPLT_INST_ID", "EQ_TPLT_INST_ID" };

    public int SITE_TPLT_INST_ID;
    public int EQ_TPLT_INST_ID;
    public String EQ_DESCRIPTION;

    public SiteEqTemplate() {
    }

    @Override
    public String getTableName() {
        return table_name;
    }

    @Override
    public String[] getPrimaryKeys() {
        return keyNames;
    }

    public int getSITE_TPLT_INST_ID() {
        return SITE_TPLT_INST_ID;
    }

    public void setSITE_TPLT_INST_ID(int SITE_TPLT_INST_ID) {
        this.SITE_TPLT_INST_ID = SITE_TPLT_INST_ID;
    }

    public int getEQ_TPLT_INST_ID() {
        return EQ_TPLT_INST_ID;
    }

    public void setEQ_TPLT_INST_ID(int EQ_TPLT_INST_ID) {
        this.EQ_TPLT_INST_ID = EQ_TPLT_INST_ID;
    }

    public String getEQ_DESCRIPTION() {
        return EQ_DESCRIPTION;
    }

    public void setEQ_DESCRIPTION(String EQ_DESCRIPTION) {
        this.EQ_DESCRIPTION = EQ_DESCRIPTION;
    }
}
