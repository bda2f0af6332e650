/* Stand-in for the inventory server's API: value bean for a resource instance (fields and accessors the module uses). */
package com.pellero.middle.transport;

import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.key.XngKey;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlTransient;

@XmlAccessorType(XmlAccessType.FIELD)
public class ResourceItem extends TransportObject {

    private static final long serialVersionUID = 1L;

    public static final String table_name = "RESOURCE_INST";
    public static final String[] keyNames = { "RESOURCE_INST_ID" };

    public long RESOURCE_INST_ID;
    @XmlTransient
    public boolean dirtyRESOURCE_INST_ID;
    public String NAME;
    @XmlTransient
    public boolean dirtyNAME;
    public int DEFINITION_INST_ID;
    @XmlTransient
    public boolean dirtyDEFINITION_INST_ID;
    public String DEFINITION_NAME;
    @XmlTransient
    public boolean dirtyDEFINITION_NAME;
    public int REVISION;
    @XmlTransient
    public boolean dirtyREVISION;
    public String CATEGORY;
    @XmlTransient
    public boolean dirtyCATEGORY;
    public long PARENT_INST_ID;
    @XmlTransient
    public boolean dirtyPARENT_INST_ID;
    public int CIRC_PATH_INST_ID;
    @XmlTransient
    public boolean dirtyCIRC_PATH_INST_ID;
    public int NEXT_PATH_INST_ID;
    @XmlTransient
    public boolean dirtyNEXT_PATH_INST_ID;
    public java.util.Date PATH_CHG_DATE;
    @XmlTransient
    public boolean dirtyPATH_CHG_DATE;
    private ResourceCapacityItem capacitySettings;
    private ResourceAssociation[] resourceAssociations;

    public ResourceItem() {
    }

    public ResourceItem(ResourceItem source) {
        this.RESOURCE_INST_ID = source.RESOURCE_INST_ID;
        this.dirtyRESOURCE_INST_ID = source.dirtyRESOURCE_INST_ID;
        this.NAME = source.NAME;
        this.dirtyNAME = source.dirtyNAME;
        this.DEFINITION_INST_ID = source.DEFINITION_INST_ID;
        this.dirtyDEFINITION_INST_ID = source.dirtyDEFINITION_INST_ID;
        this.DEFINITION_NAME = source.DEFINITION_NAME;
        this.dirtyDEFINITION_NAME = source.dirtyDEFINITION_NAME;
        this.REVISION = source.REVISION;
        this.dirtyREVISION = source.dirtyREVISION;
        this.CATEGORY = source.CATEGORY;
        this.dirtyCATEGORY = source.dirtyCATEGORY;
        this.PARENT_INST_ID = source.PARENT_INST_ID;
        this.dirtyPARENT_INST_ID = source.dirtyPARENT_INST_ID;
        this.CIRC_PATH_INST_ID = source.CIRC_PATH_INST_ID;
        this.dirtyCIRC_PATH_INST_ID = source.dirtyCIRC_PATH_INST_ID;
        this.NEXT_PATH_INST_ID = source.NEXT_PATH_INST_ID;
        this.dirtyNEXT_PATH_INST_ID = source.dirtyNEXT_PATH_INST_ID;
        this.PATH_CHG_DATE = source.PATH_CHG_DATE;
        this.dirtyPATH_CHG_DATE = source.dirtyPATH_CHG_DATE;
        this.capacitySettings = source.capacitySettings;
        this.resourceAssociations = source.resourceAssociations;
    }

    public String getTableName() {
        return table_name;
    }

    public String[] getPrimaryKeys() {
        return keyNames;
    }

    public int getObjectType() {
        return 280;
    }

    public XngKey getXngKey() {
        XngInstanceKey key = new XngInstanceKey();
        key.setObjectTypeId(getObjectType());
        key.setInstId((int) RESOURCE_INST_ID);
        return key;
    }

    public void setRESOURCE_INST_ID(long value) {
        this.RESOURCE_INST_ID = value;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String value) {
        this.NAME = value;
    }

    public int getDEFINITION_INST_ID() {
        return DEFINITION_INST_ID;
    }

    public String getDEFINITION_NAME() {
        return DEFINITION_NAME;
    }

    public void setDEFINITION_NAME(String value) {
        this.DEFINITION_NAME = value;
    }

    public int getREVISION() {
        return REVISION;
    }

    public void setREVISION(int value) {
        this.REVISION = value;
    }

    public String getCATEGORY() {
        return CATEGORY;
    }

    public long getPARENT_INST_ID() {
        return PARENT_INST_ID;
    }

    public ResourceCapacityItem getCapacitySettings() {
        return capacitySettings;
    }

    public ResourceAssociation[] getResourceAssociations() {
        return resourceAssociations;
    }

    public void setResourceAssociations(ResourceAssociation[] value) {
        this.resourceAssociations = value;
    }
}
