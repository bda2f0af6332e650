/* Stand-in for the inventory server's API: generated bean for a domain row (DOMAIN_INST); fields and accessors the module uses. */
package com.pellero.middle.transport.generated;

import com.pellero.middle.key.IdPkXngKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.TransportObject;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/** Bound to XML field by field, like the module's own wrappers of it. */
@XmlAccessorType(XmlAccessType.FIELD)
public class DomainInst extends TransportObject {

    private static final long serialVersionUID = 1L;

    public static final String table_name = "DOMAIN_INST";
    public static final String[] keyNames = { "DOMAIN_INST_ID" };

    public int DOMAIN_INST_ID;
    public String DOMAIN_NAME;

    public DomainInst() {
    }

    @Override
    public String getTableName() {
        return table_name;
    }

    @Override
    public String[] getPrimaryKeys() {
        return keyNames;
    }

    /** Key by numeric id: the table name and DOMAIN_INST_ID. */
    @Override
    public XngKey getXngKey() {
        IdPkXngKey key = new IdPkXngKey();
        key.setTableName(table_name);
        key.setInstId(DOMAIN_INST_ID);
        return key;
    }

    public String getDOMAIN_NAME() {
        return DOMAIN_NAME;
    }
}
