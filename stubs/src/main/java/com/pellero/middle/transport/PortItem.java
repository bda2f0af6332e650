/* Stand-in for the inventory server's API: value bean for a port (fields and accessors the module uses). */
package com.pellero.middle.transport;

import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.generated.Portview;
import com.pellero.udc.services.AssociationInstanceVO;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlTransient;

@XmlAccessorType(XmlAccessType.FIELD)
public class PortItem extends Portview implements UdaProvider, AssociationProvider {

    private static final long serialVersionUID = 1L;

    public int A_WIRED_PORT_INST_ID;
    @XmlTransient
    public boolean dirtyA_WIRED_PORT_INST_ID;
    public String BANDWIDTH;
    @XmlTransient
    public boolean dirtyBANDWIDTH;
    public int BANDWIDTH_INST_ID;
    @XmlTransient
    public boolean dirtyBANDWIDTH_INST_ID;
    public int CABLE_INST_ID;
    @XmlTransient
    public boolean dirtyCABLE_INST_ID;
    public String CABLE_NAME;
    @XmlTransient
    public boolean dirtyCABLE_NAME;
    public int CARD_INST_ID;
    @XmlTransient
    public boolean dirtyCARD_INST_ID;
    public String CARD_NAME;
    @XmlTransient
    public boolean dirtyCARD_NAME;
    public int CIRC_INST_ID;
    @XmlTransient
    public boolean dirtyCIRC_INST_ID;
    public int CIRC_PATH_INST_ID;
    @XmlTransient
    public boolean dirtyCIRC_PATH_INST_ID;
    public String CONNECTOR_TYPE;
    @XmlTransient
    public boolean dirtyCONNECTOR_TYPE;
    public String DESCRIPTION;
    @XmlTransient
    public boolean dirtyDESCRIPTION;
    public String EFFECT_TG_MEM;
    @XmlTransient
    public boolean dirtyEFFECT_TG_MEM;
    public int EQUIP_INST_ID;
    @XmlTransient
    public boolean dirtyEQUIP_INST_ID;
    public String GRAND_PARENT_CARD_NAME;
    @XmlTransient
    public boolean dirtyGRAND_PARENT_CARD_NAME;
    public int NEXT_CHAN_INST_ID;
    @XmlTransient
    public boolean dirtyNEXT_CHAN_INST_ID;
    public int NEXT_PATH_INST_ID;
    @XmlTransient
    public boolean dirtyNEXT_PATH_INST_ID;
    public String PARENT_CARD_NAME;
    @XmlTransient
    public boolean dirtyPARENT_CARD_NAME;
    public String PARENT_PORT_CHAN_NAME;
    @XmlTransient
    public boolean dirtyPARENT_PORT_CHAN_NAME;
    public int PARENT_PORT_INST_ID;
    @XmlTransient
    public boolean dirtyPARENT_PORT_INST_ID;
    public int PATH_CHAN_INST_ID;
    @XmlTransient
    public boolean dirtyPATH_CHAN_INST_ID;
    public java.util.Date PATH_CHG_DATE;
    @XmlTransient
    public boolean dirtyPATH_CHG_DATE;
    public String PATH_NAME;
    @XmlTransient
    public boolean dirtyPATH_NAME;
    public String PENDING_PATH_NAME;
    @XmlTransient
    public boolean dirtyPENDING_PATH_NAME;
    public String PORT_HUM_ID;
    @XmlTransient
    public boolean dirtyPORT_HUM_ID;
    @XmlTransient
    public boolean dirtyPORT_INST_ID;
    public String SEGMENT_NAME;
    @XmlTransient
    public boolean dirtySEGMENT_NAME;
    public String SHELF_HUM_ID;
    @XmlTransient
    public boolean dirtySHELF_HUM_ID;
    public String SITE_HUM_ID;
    @XmlTransient
    public boolean dirtySITE_HUM_ID;
    public int SITE_INST_ID;
    @XmlTransient
    public boolean dirtySITE_INST_ID;
    public String STATUS;
    @XmlTransient
    public boolean dirtySTATUS;
    public String SWITCH_TG_MEM;
    @XmlTransient
    public boolean dirtySWITCH_TG_MEM;
    public String USER_TG_MEM;
    @XmlTransient
    public boolean dirtyUSER_TG_MEM;
    public String VIRTUAL_PORT;
    @XmlTransient
    public boolean dirtyVIRTUAL_PORT;
    public int Z_WIRED_PORT_INST_ID;
    @XmlTransient
    public boolean dirtyZ_WIRED_PORT_INST_ID;
    private ListItem[] udas;
    /** None until set: a port read from the inventory carries no associations. */
    @XmlTransient
    private AssociationInstanceVO[] associationValueObjects = new AssociationInstanceVO[0];

    public PortItem() {
    }

    public PortItem(Portview source) {
        copyFields(source, this);
    }

    public PortItem(Portview source, ListItem[] udas) {
        this(source);
        this.udas = udas;
    }

    public int getObjectType() {
        return 12;
    }

    public XngKey getXngKey() {
        XngInstanceKey key = new XngInstanceKey();
        key.setObjectTypeId(getObjectType());
        key.setInstId(PORT_INST_ID);
        return key;
    }

    public int getInstId() {
        return PORT_INST_ID;
    }

    public void setInstId(long instId) {
        this.PORT_INST_ID = (int) instId;
    }

    public int getA_WIRED_PORT_INST_ID() {
        return A_WIRED_PORT_INST_ID;
    }

    public void setA_WIRED_PORT_INST_ID(int value) {
        this.A_WIRED_PORT_INST_ID = value;
    }

    public void setCABLE_INST_ID(int value) {
        this.CABLE_INST_ID = value;
    }

    public int getCARD_INST_ID() {
        return CARD_INST_ID;
    }

    public String getCARD_NAME() {
        return CARD_NAME;
    }

    public void setCARD_NAME(String value) {
        this.CARD_NAME = value;
    }

    public void setCIRC_INST_ID(int value) {
        this.CIRC_INST_ID = value;
    }

    public void setCIRC_PATH_INST_ID(int value) {
        this.CIRC_PATH_INST_ID = value;
    }

    public String getDESCRIPTION() {
        return DESCRIPTION;
    }

    public void setDESCRIPTION(String value) {
        this.DESCRIPTION = value;
    }

    public int getEQUIP_INST_ID() {
        return EQUIP_INST_ID;
    }

    public String getGRAND_PARENT_CARD_NAME() {
        return GRAND_PARENT_CARD_NAME;
    }

    public void setGRAND_PARENT_CARD_NAME(String value) {
        this.GRAND_PARENT_CARD_NAME = value;
    }

    public void setNEXT_PATH_INST_ID(int value) {
        this.NEXT_PATH_INST_ID = value;
    }

    public String getPARENT_CARD_NAME() {
        return PARENT_CARD_NAME;
    }

    public void setPARENT_CARD_NAME(String value) {
        this.PARENT_CARD_NAME = value;
    }

    public String getPARENT_PORT_CHAN_NAME() {
        return PARENT_PORT_CHAN_NAME;
    }

    public int getPARENT_PORT_INST_ID() {
        return PARENT_PORT_INST_ID;
    }

    public void setPARENT_PORT_INST_ID(int value) {
        this.PARENT_PORT_INST_ID = value;
    }

    public String getPORT_HUM_ID() {
        return PORT_HUM_ID;
    }

    public void setPORT_HUM_ID(String value) {
        this.PORT_HUM_ID = value;
    }

    public int getPORT_INST_ID() {
        return PORT_INST_ID;
    }

    public void setPORT_INST_ID(int value) {
        this.PORT_INST_ID = value;
    }

    public String getSHELF_HUM_ID() {
        return SHELF_HUM_ID;
    }

    public void setSHELF_HUM_ID(String value) {
        this.SHELF_HUM_ID = value;
    }

    public String getSITE_HUM_ID() {
        return SITE_HUM_ID;
    }

    public void setSITE_HUM_ID(String value) {
        this.SITE_HUM_ID = value;
    }

    public String getVIRTUAL_PORT() {
        return VIRTUAL_PORT;
    }

    public int getZ_WIRED_PORT_INST_ID() {
        return Z_WIRED_PORT_INST_ID;
    }

    public void setZ_WIRED_PORT_INST_ID(int value) {
        this.Z_WIRED_PORT_INST_ID = value;
    }

    public ListItem[] getUdas() {
        return udas;
    }

    public AssociationInstanceVO[] getAssociationValueObjects() {
        return associationValueObjects;
    }

    public void setAssociationValueObjects(AssociationInstanceVO[] value) {
        this.associationValueObjects = value;
    }
}
