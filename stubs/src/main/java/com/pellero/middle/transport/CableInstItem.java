/* Stand-in for the inventory server's API: value bean for a cable instance (fields and accessors the module uses). */
package com.pellero.middle.transport;

import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.key.XngKey;
import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class CableInstItem extends TransportObject {

    private static final long serialVersionUID = 1L;

    private static final String TABLE_NAME = "CABLES";
    private static final String[] KEY_NAMES = {"CABLE_INST_ID"};

    public int A_CARD_INST_ID;
    public String A_CARD_SLOT;
    public String A_CONNECTOR_TYPE;
    public String A_EQUIP_DESCR;
    public int A_EQUIP_INST_ID;
    public int A_PORT_INST_ID;
    public String A_PORT_NAME;
    public int A_SITE_INST_ID;
    public String A_SITE_NAME;
    public String CABLE_CONTENTS;
    public int CABLE_INST_ID;
    public String CABLE_NAME;
    public int CIRC_PATH_INST_ID;
    public String CIRC_PATH_NAME;
    public String MAX_BANDWIDTH;
    public int NEXT_PATH_INST_ID;
    public String NEXT_PATH_NAME;
    public int PARENT_CABLE_INST_ID;
    public String PARENT_CABLE_NAME;
    public Date PATH_CHG_DATE;
    public String STATUS;
    public String TYPE;
    public String VENDOR;
    public int Z_CARD_INST_ID;
    public String Z_CARD_SLOT;
    public String Z_CONNECTOR_TYPE;
    public String Z_EQUIP_DESCR;
    public int Z_EQUIP_INST_ID;
    public int Z_PORT_INST_ID;
    public String Z_PORT_NAME;
    public int Z_SITE_INST_ID;
    public String Z_SITE_NAME;

    public boolean dirtyCABLE_INST_ID;

    private CablePairItem[] pairs;
    private CableInstItem[] children;

    public CableInstItem() {
    }

    public String getCABLE_CONTENTS() {
        return CABLE_CONTENTS;
    }

    public int getCABLE_INST_ID() {
        return CABLE_INST_ID;
    }

    public String getCABLE_NAME() {
        return CABLE_NAME;
    }

    public CableInstItem[] getChildren() {
        return children;
    }

    public CablePairItem[] getPairs() {
        return pairs;
    }

    public void setCABLE_INST_ID(int value) {
        this.CABLE_INST_ID = value;
        this.dirtyCABLE_INST_ID = true;
    }

    public void setCABLE_NAME(String value) {
        this.CABLE_NAME = value;
    }

    public void setPairs(CablePairItem[] value) {
        this.pairs = value;
    }

    /** Sets every dirty flag of this bean to the given state. */
    public void setDirtyFlags(boolean state) {
        this.dirtyCABLE_INST_ID = state;
    }

    public void setInstId(int instId) {
        this.CABLE_INST_ID = instId;
        this.dirtyCABLE_INST_ID = true;
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public String[] getPrimaryKeys() {
        return KEY_NAMES;
    }

    @Override
    public int getObjectType() {
        return 2;
    }

    /** Key of this instance: its object type and the instance id in CABLE_INST_ID. */
    @Override
    public XngKey getXngKey() {
        XngInstanceKey key = new XngInstanceKey();
        key.setObjectTypeId(getObjectType());
        key.setInstId(CABLE_INST_ID);
        return key;
    }
}
