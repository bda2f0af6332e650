/* Stand-in for the inventory server's API: value bean for a resource definition (fields and accessors the module uses). */
package com.pellero.middle.transport;

import com.pellero.annotations.SubordinateField;
import com.pellero.middle.key.XngDefinitionKey;
import com.pellero.middle.key.XngKey;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlTransient;

@XmlAccessorType(XmlAccessType.FIELD)
public class ResourceDefinitionItem extends TransportObject {

    private static final long serialVersionUID = 1L;

    public static final String table_name = "RESOURCE_DEFINITION_INST";
    public static final String[] keyNames = { "DEFINITION_INST_ID" };

    public int DEFINITION_INST_ID;
    @XmlTransient
    public boolean dirtyDEFINITION_INST_ID;
    public String NAME;
    @XmlTransient
    public boolean dirtyNAME;
    public int GROUP_ID;
    @XmlTransient
    public boolean dirtyGROUP_ID;
    public int TREE_NODE_ID;
    @XmlTransient
    public boolean dirtyTREE_NODE_ID;
    public int TREE_ROOT_ID;
    @XmlTransient
    public boolean dirtyTREE_ROOT_ID;
    @SubordinateField
    private ResourceDefinitionAttribute[] attributeDefinitions;

    public ResourceDefinitionItem() {
    }

    public ResourceDefinitionItem(ResourceDefinitionItem source) {
        this.DEFINITION_INST_ID = source.DEFINITION_INST_ID;
        this.dirtyDEFINITION_INST_ID = source.dirtyDEFINITION_INST_ID;
        this.NAME = source.NAME;
        this.dirtyNAME = source.dirtyNAME;
        this.GROUP_ID = source.GROUP_ID;
        this.dirtyGROUP_ID = source.dirtyGROUP_ID;
        this.TREE_NODE_ID = source.TREE_NODE_ID;
        this.dirtyTREE_NODE_ID = source.dirtyTREE_NODE_ID;
        this.TREE_ROOT_ID = source.TREE_ROOT_ID;
        this.dirtyTREE_ROOT_ID = source.dirtyTREE_ROOT_ID;
        this.attributeDefinitions = source.attributeDefinitions;
    }

    public String getTableName() {
        return table_name;
    }

    public String[] getPrimaryKeys() {
        return keyNames;
    }

    public int getObjectType() {
        return 281;
    }

    public int getDEFINITION_INST_ID() {
        return DEFINITION_INST_ID;
    }

    public void setDEFINITION_INST_ID(int value) {
        this.DEFINITION_INST_ID = value;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String value) {
        this.NAME = value;
    }

    public int getTREE_NODE_ID() {
        return TREE_NODE_ID;
    }

    public int getTREE_ROOT_ID() {
        return TREE_ROOT_ID;
    }

    public ResourceDefinitionAttribute[] getAttributeDefinitions() {
        return attributeDefinitions;
    }

    public void setAttributeDefinitions(ResourceDefinitionAttribute[] value) {
        this.attributeDefinitions = value;
    }

    public int getGroupId() {
        return GROUP_ID;
    }

    public void setInstId(long instId) {
        this.DEFINITION_INST_ID = (int) instId;
    }

    /** A definition is keyed by its id, carried as the object type id of a definition key. */
    public XngKey getXngKey() {
        XngDefinitionKey key = new XngDefinitionKey();
        key.setObjectTypeId(DEFINITION_INST_ID);
        key.setGeneralObjectTypeId(getObjectType());
        return key;
    }
}
