/* Stand-in for the inventory server's API: value bean for a circuit path (fields and accessors the module uses). */
package com.pellero.middle.transport;

import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.key.XngKey;
import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class CircPathItem extends TransportObject implements DomainObjectI {

    private static final long serialVersionUID = 1L;

    private static final String TABLE_NAME = "CIRC_PATH_INST";
    private static final String[] KEY_NAMES = {"CIRC_PATH_INST_ID"};

    public String A_SIDE_CUSTOMER;
    public int A_SIDE_CUST_ID;
    public int A_SIDE_SITE_ID;
    public String A_SIDE_SITE_NAME;
    public String BANDWIDTH;
    public int BANDWIDTH_INST_ID;
    public String BW_ADJUST_GEN;
    public int BW_ADJUST_GEN_ID;
    public String CHAN_NAME_GEN;
    public int CHAN_NAME_GEN_ID;
    public String CIRC_PATH_HUM_ID;
    public int CIRC_PATH_INST_ID;
    public int CIRC_PATH_REV_NBR;
    public String CUSTOMER_ID;
    public int CUST_INST_ID;
    public String DIRECTION;
    public String DRAFT;
    public int END_CHAN_NBR;
    public String FRAMING;
    public int LAST_REV_NUMBER;
    public String MEMBER_BW;
    public int NBR_CHANNELS;
    public int NBR_CHAN_ASSIGNED;
    public int NEXT_PATH_INST_ID;
    public Date PATH_CHG_DATE;
    public String PATH_CLASS;
    public int QOS_POLICY_INST_ID;
    public String ROLE;
    public String SIGNALING;
    public int START_CHAN_NBR;
    public String STATUS;
    public String SVC_PRIORITY;
    public String TYPE;
    public String Z_SIDE_CUSTOMER;
    public int Z_SIDE_CUST_ID;
    public int Z_SIDE_SITE_ID;
    public String Z_SIDE_SITE_NAME;

    public boolean dirtyCIRC_PATH_INST_ID;
    public boolean dirtyEND_CHAN_NBR;
    public boolean dirtySTART_CHAN_NBR;

    private PathLegItem[] legs;
    private PathElementItem[] elements;
    private PathRelationshipItem[] relationships;
    private PathChannels[] channels;
    private DomainItem[] domainItems;
    private Object aSideTg;
    private Object zSideTg;
    private Object[] tgMembers;
    private boolean validationBypass;
    private boolean confirmed;

    public CircPathItem() {
    }

    public CircPathItem(CircPathItem source) {
        this.A_SIDE_CUSTOMER = source.A_SIDE_CUSTOMER;
        this.A_SIDE_CUST_ID = source.A_SIDE_CUST_ID;
        this.A_SIDE_SITE_ID = source.A_SIDE_SITE_ID;
        this.A_SIDE_SITE_NAME = source.A_SIDE_SITE_NAME;
        this.BANDWIDTH = source.BANDWIDTH;
        this.BANDWIDTH_INST_ID = source.BANDWIDTH_INST_ID;
        this.BW_ADJUST_GEN = source.BW_ADJUST_GEN;
        this.BW_ADJUST_GEN_ID = source.BW_ADJUST_GEN_ID;
        this.CHAN_NAME_GEN = source.CHAN_NAME_GEN;
        this.CHAN_NAME_GEN_ID = source.CHAN_NAME_GEN_ID;
        this.CIRC_PATH_HUM_ID = source.CIRC_PATH_HUM_ID;
        this.CIRC_PATH_INST_ID = source.CIRC_PATH_INST_ID;
        this.CIRC_PATH_REV_NBR = source.CIRC_PATH_REV_NBR;
        this.CUSTOMER_ID = source.CUSTOMER_ID;
        this.CUST_INST_ID = source.CUST_INST_ID;
        this.DIRECTION = source.DIRECTION;
        this.DRAFT = source.DRAFT;
        this.END_CHAN_NBR = source.END_CHAN_NBR;
        this.FRAMING = source.FRAMING;
        this.LAST_REV_NUMBER = source.LAST_REV_NUMBER;
        this.MEMBER_BW = source.MEMBER_BW;
        this.NBR_CHANNELS = source.NBR_CHANNELS;
        this.NBR_CHAN_ASSIGNED = source.NBR_CHAN_ASSIGNED;
        this.NEXT_PATH_INST_ID = source.NEXT_PATH_INST_ID;
        this.PATH_CHG_DATE = source.PATH_CHG_DATE;
        this.PATH_CLASS = source.PATH_CLASS;
        this.QOS_POLICY_INST_ID = source.QOS_POLICY_INST_ID;
        this.ROLE = source.ROLE;
        this.SIGNALING = source.SIGNALING;
        this.START_CHAN_NBR = source.START_CHAN_NBR;
        this.STATUS = source.STATUS;
        this.SVC_PRIORITY = source.SVC_PRIORITY;
        this.TYPE = source.TYPE;
        this.Z_SIDE_CUSTOMER = source.Z_SIDE_CUSTOMER;
        this.Z_SIDE_CUST_ID = source.Z_SIDE_CUST_ID;
        this.Z_SIDE_SITE_ID = source.Z_SIDE_SITE_ID;
        this.Z_SIDE_SITE_NAME = source.Z_SIDE_SITE_NAME;
        this.dirtyCIRC_PATH_INST_ID = source.dirtyCIRC_PATH_INST_ID;
        this.dirtyEND_CHAN_NBR = source.dirtyEND_CHAN_NBR;
        this.dirtySTART_CHAN_NBR = source.dirtySTART_CHAN_NBR;
    }

    public Object getASideTg() {
        return aSideTg;
    }

    public String getCIRC_PATH_HUM_ID() {
        return CIRC_PATH_HUM_ID;
    }

    public int getCIRC_PATH_INST_ID() {
        return CIRC_PATH_INST_ID;
    }

    public int getCIRC_PATH_REV_NBR() {
        return CIRC_PATH_REV_NBR;
    }

    public PathChannels[] getChannels() {
        return channels;
    }

    public String getDRAFT() {
        return DRAFT;
    }

    public DomainItem[] getDomainItems() {
        return domainItems;
    }

    public int getEND_CHAN_NBR() {
        return END_CHAN_NBR;
    }

    public PathElementItem[] getElements() {
        return elements;
    }

    public int getLAST_REV_NUMBER() {
        return LAST_REV_NUMBER;
    }

    public PathLegItem[] getLegs() {
        return legs;
    }

    public String getPATH_CLASS() {
        return PATH_CLASS;
    }

    public PathRelationshipItem[] getRelationships() {
        return relationships;
    }

    public int getSTART_CHAN_NBR() {
        return START_CHAN_NBR;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public Object[] getTgMembers() {
        return tgMembers;
    }

    public Object getZSideTg() {
        return zSideTg;
    }

    public void setASideTg(Object value) {
        this.aSideTg = value;
    }

    public void setCIRC_PATH_HUM_ID(String value) {
        this.CIRC_PATH_HUM_ID = value;
    }

    public void setCIRC_PATH_INST_ID(int value) {
        this.CIRC_PATH_INST_ID = value;
        this.dirtyCIRC_PATH_INST_ID = true;
    }

    public void setCIRC_PATH_REV_NBR(int value) {
        this.CIRC_PATH_REV_NBR = value;
    }

    public void setChannels(PathChannels[] value) {
        this.channels = value;
    }

    public void setConfirmed(boolean value) {
        this.confirmed = value;
    }

    public void setDRAFT(String value) {
        this.DRAFT = value;
    }

    public void setDomainItems(DomainItem[] value) {
        this.domainItems = value;
    }

    public void setElements(PathElementItem[] value) {
        this.elements = value;
    }

    public void setLAST_REV_NUMBER(int value) {
        this.LAST_REV_NUMBER = value;
    }

    public void setLegs(PathLegItem[] value) {
        this.legs = value;
    }

    public void setNBR_CHANNELS(int value) {
        this.NBR_CHANNELS = value;
    }

    public void setPATH_CLASS(String value) {
        this.PATH_CLASS = value;
    }

    public void setRelationships(PathRelationshipItem[] value) {
        this.relationships = value;
    }

    public void setTgMembers(Object[] value) {
        this.tgMembers = value;
    }

    public void setValidationBypass(boolean value) {
        this.validationBypass = value;
    }

    public void setZSideTg(Object value) {
        this.zSideTg = value;
    }

    /** Sets every dirty flag of this bean to the given state. */
    public void setDirtyFlags(boolean state) {
        this.dirtyCIRC_PATH_INST_ID = state;
        this.dirtyEND_CHAN_NBR = state;
        this.dirtySTART_CHAN_NBR = state;
    }

    public int getInstId() {
        return CIRC_PATH_INST_ID;
    }

    public void setInstId(int instId) {
        this.CIRC_PATH_INST_ID = instId;
        this.dirtyCIRC_PATH_INST_ID = true;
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
        return 10;
    }

    /** Key of this instance: its object type and the instance id in CIRC_PATH_INST_ID. */
    @Override
    public XngKey getXngKey() {
        XngInstanceKey key = new XngInstanceKey();
        key.setObjectTypeId(getObjectType());
        key.setInstId(CIRC_PATH_INST_ID);
        return key;
    }
}
