/* Stand-in for the inventory server's API: value bean for a pair/strand of a cable (fields and accessors the module uses). */
package com.pellero.middle.transport;

import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.key.XngKey;
import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class CablePairItem extends TransportObject {

    private static final long serialVersionUID = 1L;

    private static final String TABLE_NAME = "XNG_CABLE_PAIRS";
    private static final String[] KEY_NAMES = {"CABLE_PAIR_INST_ID"};

    public String A_CARD_SLOT;
    public String A_EQUIP_DESCR;
    public int A_PORT_INST_ID;
    public String A_PORT_NAME;
    public String A_SITE_NAME;
    public String BINDER;
    public int CABLE_INST_ID;
    public int CABLE_MEM_NBR;
    public String CABLE_NAME;
    public int CABLE_PAIR_INST_ID;
    public int CIRC_PATH_INST_ID;
    public String COLOR_CODE;
    public String DIRECTION;
    public int MATED_PAIR_INST_ID;
    public int MATED_PAIR_MBR_NBR;
    public String MAX_BANDWIDTH;
    public int NEXT_PATH_INST_ID;
    public String PAIRS_OR_STRANDS;
    public Date PATH_CHG_DATE;
    public String ROLE;
    public String STATUS;
    public String Z_CARD_SLOT;
    public String Z_EQUIP_DESCR;
    public int Z_PORT_INST_ID;
    public String Z_PORT_NAME;
    public String Z_SITE_NAME;

    public boolean dirtyMATED_PAIR_INST_ID;

    private PairAssociationItem[] pairAssociations;

    public CablePairItem() {
    }

    public int getCABLE_MEM_NBR() {
        return CABLE_MEM_NBR;
    }

    public int getCABLE_PAIR_INST_ID() {
        return CABLE_PAIR_INST_ID;
    }

    public int getMATED_PAIR_INST_ID() {
        return MATED_PAIR_INST_ID;
    }

    public int getMATED_PAIR_MBR_NBR() {
        return MATED_PAIR_MBR_NBR;
    }

    public String getPAIRS_OR_STRANDS() {
        return PAIRS_OR_STRANDS;
    }

    public PairAssociationItem[] getPairAssociations() {
        return pairAssociations;
    }

    public void setCABLE_INST_ID(int value) {
        this.CABLE_INST_ID = value;
    }

    public void setCABLE_MEM_NBR(int value) {
        this.CABLE_MEM_NBR = value;
    }

    public void setCABLE_NAME(String value) {
        this.CABLE_NAME = value;
    }

    public void setCABLE_PAIR_INST_ID(int value) {
        this.CABLE_PAIR_INST_ID = value;
    }

    public void setMATED_PAIR_INST_ID(int value) {
        this.MATED_PAIR_INST_ID = value;
        this.dirtyMATED_PAIR_INST_ID = true;
    }

    public void setPAIRS_OR_STRANDS(String value) {
        this.PAIRS_OR_STRANDS = value;
    }

    public void setPairAssociations(PairAssociationItem[] value) {
        this.pairAssociations = value;
    }

    /** Sets every dirty flag of this bean to the given state. */
    public void setDirtyFlags(boolean state) {
        this.dirtyMATED_PAIR_INST_ID = state;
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
        return 18;
    }

    /** Key of this instance: its object type and the instance id in CABLE_PAIR_INST_ID. */
    @Override
    public XngKey getXngKey() {
        XngInstanceKey key = new XngInstanceKey();
        key.setObjectTypeId(getObjectType());
        key.setInstId(CABLE_PAIR_INST_ID);
        return key;
    }
}
