/* Stand-in for the inventory server's API: generated bean for the cable pair mapping view; fields and accessors the module uses. */
package com.pellero.middle.transport.generated;

import com.pellero.middle.transport.TransportObject;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/** Bound to XML field by field, like the module's own wrappers of it. */
@XmlAccessorType(XmlAccessType.FIELD)
public class PairMapView extends TransportObject {

    private static final long serialVersionUID = 1L;

    public static final String table_name = "PAIR_MAP_VIEW";
    public static final String[] keyNames = { "OUR_PAIR_INST_ID" };

    public int OUR_PAIR_INST_ID;

    public PairMapView() {
    }

    @Override
    public String getTableName() {
        return table_name;
    }

    @Override
    public String[] getPrimaryKeys() {
        return keyNames;
    }
}
