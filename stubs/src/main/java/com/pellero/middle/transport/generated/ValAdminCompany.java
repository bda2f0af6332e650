/* Stand-in for the inventory server's API: generated bean for the administrative company validation table (keyed by numeric id); fields and accessors the module uses. */
package com.pellero.middle.transport.generated;

import com.pellero.middle.key.IdPkXngKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.TransportObject;
import com.pellero.middle.transport.ValidationTableInterface;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/** Bound to XML field by field, like the module's own wrappers of it. */
@XmlAccessorType(XmlAccessType.FIELD)
public class ValAdminCompany extends TransportObject implements ValidationTableInterface {

    private static final long serialVersionUID = 1L;

    public static final String table_name = "VAL_ADMIN_COMPANY";
    public static final String[] keyNames = { "ADM_CO_INST_ID" };

    public int ADM_CO_INST_ID;
    public String ADM_CO_NAME;
    public boolean dirtyADM_CO_INST_ID;

    public ValAdminCompany() {
    }

    @Override
    public String getTableName() {
        return table_name;
    }

    @Override
    public String[] getPrimaryKeys() {
        return keyNames;
    }

    /** Key by numeric id: the table name and ADM_CO_INST_ID. */
    @Override
    public XngKey getXngKey() {
        IdPkXngKey key = new IdPkXngKey();
        key.setTableName(table_name);
        key.setInstId(ADM_CO_INST_ID);
        return key;
    }

    public void setADM_CO_INST_ID(int ADM_CO_INST_ID) {
        this.ADM_CO_INST_ID = ADM_CO_INST_ID;
    }

    public String getADM_CO_NAME() {
        return ADM_CO_NAME;
    }

    public void setADM_CO_NAME(String ADM_CO_NAME) {
        this.ADM_CO_NAME = ADM_CO_NAME;
    }
}
