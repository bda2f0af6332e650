/* Stand-in for the inventory server's API: generated bean for the equipment type to card type mapping table; fields and accessors the module uses. */
package com.pellero.middle.transport.generated;

import com.pellero.middle.transport.TransportObject;
import com.pellero.middle.transport.ValidationTableInterface;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/** Bound to XML field by field, like the module's own wrappers of it. */
@XmlAccessorType(XmlAccessType.FIELD)
public class EqCardTypeMap extends TransportObject implements ValidationTableInterface {

    private static final long serialVersionUID = 1L;

    public static final String table_name = "EQ_CARD_TYPE_MAP";
    public static final String[] keyNames = { "CARD_TYPE", "EQUIP_TYPE" };

    public String CARD_TYPE;
    public String EQUIP_TYPE;

    public EqCardTypeMap() {
    }

    @Override
    public String getTableName() {
        return table_name;
    }

    @Override
    public String[] getPrimaryKeys() {
        return keyNames;
    }

    public String getCARD_TYPE() {
        return CARD_TYPE;
    }

    public String getEQUIP_TYPE() {
        return EQUIP_TYPE;
    }
}
