/* Stand-in for the inventory server's API: value bean for a segment (circuit) (fields and accessors the module uses). */
package com.pellero.middle.transport;

import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.key.XngKey;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlTransient;

@XmlAccessorType(XmlAccessType.FIELD)
public class SegmentItem extends TransportObject {

    private static final long serialVersionUID = 1L;

    public static final String table_name = "CIRC_INST";
    public static final String[] keyNames = { "CIRC_INST_ID" };

    public int CIRC_INST_ID;
    @XmlTransient
    public boolean dirtyCIRC_INST_ID;
    public String CIRC_HUM_ID;
    @XmlTransient
    public boolean dirtyCIRC_HUM_ID;
    public int A_EQUIP_INST_ID;
    @XmlTransient
    public boolean dirtyA_EQUIP_INST_ID;
    public String A_LINKED_SEGMENT;
    @XmlTransient
    public boolean dirtyA_LINKED_SEGMENT;
    public int A_LINKED_SEG_INST_ID;
    @XmlTransient
    public boolean dirtyA_LINKED_SEG_INST_ID;
    public int A_PORT;
    @XmlTransient
    public boolean dirtyA_PORT;
    public String A_SIDE_CARD_SLOT;
    @XmlTransient
    public boolean dirtyA_SIDE_CARD_SLOT;
    public String A_SIDE_EQ_DESC;
    @XmlTransient
    public boolean dirtyA_SIDE_EQ_DESC;
    public String A_SIDE_PORT;
    @XmlTransient
    public boolean dirtyA_SIDE_PORT;
    public String A_SIDE_SITE;
    @XmlTransient
    public boolean dirtyA_SIDE_SITE;
    public int A_SITE_ID;
    @XmlTransient
    public boolean dirtyA_SITE_ID;
    public String BANDWIDTH;
    @XmlTransient
    public boolean dirtyBANDWIDTH;
    public int CIRC_PATH_INST_ID;
    @XmlTransient
    public boolean dirtyCIRC_PATH_INST_ID;
    public String DIRECTION;
    @XmlTransient
    public boolean dirtyDIRECTION;
    public String FRAMING;
    @XmlTransient
    public boolean dirtyFRAMING;
    public int NEXT_PATH_INST_ID;
    @XmlTransient
    public boolean dirtyNEXT_PATH_INST_ID;
    public int PARENT;
    @XmlTransient
    public boolean dirtyPARENT;
    public String PARENT_SEGMENT;
    @XmlTransient
    public boolean dirtyPARENT_SEGMENT;
    public java.util.Date PATH_CHG_DATE;
    @XmlTransient
    public boolean dirtyPATH_CHG_DATE;
    public String ROLE;
    @XmlTransient
    public boolean dirtyROLE;
    public String SIGNALING;
    @XmlTransient
    public boolean dirtySIGNALING;
    public String STATUS;
    @XmlTransient
    public boolean dirtySTATUS;
    public String TYPE;
    @XmlTransient
    public boolean dirtyTYPE;
    public String VENDOR;
    @XmlTransient
    public boolean dirtyVENDOR;
    public int Z_EQUIP_INST_ID;
    @XmlTransient
    public boolean dirtyZ_EQUIP_INST_ID;
    public String Z_LINKED_SEGMENT;
    @XmlTransient
    public boolean dirtyZ_LINKED_SEGMENT;
    public int Z_LINKED_SEG_INST_ID;
    @XmlTransient
    public boolean dirtyZ_LINKED_SEG_INST_ID;
    public int Z_PORT;
    @XmlTransient
    public boolean dirtyZ_PORT;
    public String Z_SIDE_CARD_SLOT;
    @XmlTransient
    public boolean dirtyZ_SIDE_CARD_SLOT;
    public String Z_SIDE_EQ_DESC;
    @XmlTransient
    public boolean dirtyZ_SIDE_EQ_DESC;
    public String Z_SIDE_PORT;
    @XmlTransient
    public boolean dirtyZ_SIDE_PORT;
    public String Z_SIDE_SITE;
    @XmlTransient
    public boolean dirtyZ_SIDE_SITE;
    public int Z_SITE_ID;
    @XmlTransient
    public boolean dirtyZ_SITE_ID;

    public SegmentItem() {
    }

    public String getTableName() {
        return table_name;
    }

    public String[] getPrimaryKeys() {
        return keyNames;
    }

    public int getObjectType() {
        return 14;
    }

    public XngKey getXngKey() {
        XngInstanceKey key = new XngInstanceKey();
        key.setObjectTypeId(getObjectType());
        key.setInstId(CIRC_INST_ID);
        return key;
    }

    public int getInstId() {
        return CIRC_INST_ID;
    }

    public void setInstId(long instId) {
        this.CIRC_INST_ID = (int) instId;
    }

    public void setCIRC_HUM_ID(String value) {
        this.CIRC_HUM_ID = value;
    }

    public void setA_LINKED_SEGMENT(String value) {
        this.A_LINKED_SEGMENT = value;
    }

    public String getBANDWIDTH() {
        return BANDWIDTH;
    }

    public void setZ_LINKED_SEGMENT(String value) {
        this.Z_LINKED_SEGMENT = value;
    }
}
