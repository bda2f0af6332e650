/* Stand-in for the inventory server's API: generated bean for the bandwidth validation table (CIRC_BW); fields and accessors the module uses. */
package com.pellero.middle.transport.generated;

import com.pellero.middle.key.IdPkXngKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.TransportObject;
import com.pellero.middle.transport.ValidationTableInterface;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/** Bound to XML field by field, like the module's own wrappers of it. */
@XmlAccessorType(XmlAccessType.FIELD)
public class CircBw extends TransportObject implements ValidationTableInterface {

    private static final long serialVersionUID = 1L;

    public static final String table_name = "CIRC_BW";
    public static final String[] keyNames = { "CIRC_BW_INST_ID" };

    public int CIRC_BW_INST_ID;

    public CircBw() {
    }

    @Override
    public String getTableName() {
        return table_name;
    }

    @Override
    public String[] getPrimaryKeys() {
        return keyNames;
    }

    /** Key by numeric id: the table name and CIRC_BW_INST_ID. */
    @Override
    public XngKey getXngKey() {
        IdPkXngKey key = new IdPkXngKey();
        key.setTableName(table_name);
        key.setInstId(CIRC_BW_INST_ID);
        return key;
    }
}
