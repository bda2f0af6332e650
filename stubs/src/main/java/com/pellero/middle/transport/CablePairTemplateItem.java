/* Stand-in for the inventory server's API: value bean for a pair/strand of a cable template (fields and accessors the module uses). */
package com.pellero.middle.transport;

import com.pellero.middle.key.XngKey;
import com.pellero.middle.key.XngTemplateKey;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class CablePairTemplateItem extends TransportObject {

    private static final long serialVersionUID = 1L;

    public static final String table_name = "XNG_CABLE_PAIR_TEMPLATES";
    public static final String[] keyNames = {"CABLE_PAIR_TPLT_INST_ID"};

    public String A_CARD_SLOT;
    public String A_PORT_HUM_ID;
    public int A_PORT_TPLT_INST_ID;
    public String BINDER;
    public int CABLE_MEM_NBR;
    public String CABLE_NAME;
    public int CABLE_PAIR_TPLT_INST_ID;
    public int CABLE_TPLT_INST_ID;
    public String COLOR_CODE;
    public String DIRECTION;
    public int MATED_PAIR_INST_ID;
    public int MATED_PAIR_MBR_NBR;
    public String MAX_BANDWIDTH;
    public String ROLE;
    public String STATUS;
    public String Z_CARD_SLOT;
    public String Z_PORT_HUM_ID;
    public int Z_PORT_TPLT_INST_ID;

    public boolean dirtyCABLE_MEM_NBR;
    public boolean dirtyMATED_PAIR_INST_ID;
    public boolean dirtyMATED_PAIR_MBR_NBR;

    public CablePairTemplateItem() {
    }

    public int getCABLE_MEM_NBR() {
        return CABLE_MEM_NBR;
    }

    public String getCABLE_NAME() {
        return CABLE_NAME;
    }

    public int getCABLE_TPLT_INST_ID() {
        return CABLE_TPLT_INST_ID;
    }

    public int getMATED_PAIR_MBR_NBR() {
        return MATED_PAIR_MBR_NBR;
    }

    public void setCABLE_PAIR_TPLT_INST_ID(int value) {
        this.CABLE_PAIR_TPLT_INST_ID = value;
    }

    public void setCABLE_TPLT_INST_ID(int value) {
        this.CABLE_TPLT_INST_ID = value;
    }

    public void setMATED_PAIR_INST_ID(int value) {
        this.MATED_PAIR_INST_ID = value;
        this.dirtyMATED_PAIR_INST_ID = true;
    }

    public void setMATED_PAIR_MBR_NBR(int value) {
        this.MATED_PAIR_MBR_NBR = value;
        this.dirtyMATED_PAIR_MBR_NBR = true;
    }

    /** Sets every dirty flag of this bean to the given state. */
    public void setDirtyFlags(boolean state) {
        this.dirtyCABLE_MEM_NBR = state;
        this.dirtyMATED_PAIR_INST_ID = state;
        this.dirtyMATED_PAIR_MBR_NBR = state;
    }

    @Override
    public String getTableName() {
        return table_name;
    }

    @Override
    public String[] getPrimaryKeys() {
        return keyNames;
    }

    @Override
    public int getObjectType() {
        return 19;
    }

    /** Key of this template: its object type and the instance id in CABLE_PAIR_TPLT_INST_ID. */
    @Override
    public XngKey getXngKey() {
        XngTemplateKey key = new XngTemplateKey();
        key.setObjectTypeId(getObjectType());
        key.setInstId(CABLE_PAIR_TPLT_INST_ID);
        return key;
    }
}
