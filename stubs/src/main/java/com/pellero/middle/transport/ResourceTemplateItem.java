/* Stand-in for the inventory server's API: value bean for a resource template (fields and accessors the module uses). */
package com.pellero.middle.transport;

import com.pellero.middle.key.XngKey;
import com.pellero.middle.key.XngTemplateKey;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlTransient;

@XmlAccessorType(XmlAccessType.FIELD)
public class ResourceTemplateItem extends TransportObject {

    private static final long serialVersionUID = 1L;

    public static final String table_name = "RESOURCE_TEMPLATE_INST";
    public static final String[] keyNames = { "RESOURCE_TPLT_INST_ID" };

    public int RESOURCE_TPLT_INST_ID;
    @XmlTransient
    public boolean dirtyRESOURCE_TPLT_INST_ID;
    public String NAME;
    @XmlTransient
    public boolean dirtyNAME;
    public int REVISION;
    @XmlTransient
    public boolean dirtyREVISION;
    public int DEFINITION_INST_ID;
    @XmlTransient
    public boolean dirtyDEFINITION_INST_ID;
    public long PARENT_INST_ID;
    @XmlTransient
    public boolean dirtyPARENT_INST_ID;
    private String definitionName;
    private ResourceCapacityItem capacitySettings;
    private ResourceTemplateAssociation[] associationInitializers;

    public ResourceTemplateItem() {
    }

    public ResourceTemplateItem(ResourceTemplateItem source) {
        this.RESOURCE_TPLT_INST_ID = source.RESOURCE_TPLT_INST_ID;
        this.dirtyRESOURCE_TPLT_INST_ID = source.dirtyRESOURCE_TPLT_INST_ID;
        this.NAME = source.NAME;
        this.dirtyNAME = source.dirtyNAME;
        this.REVISION = source.REVISION;
        this.dirtyREVISION = source.dirtyREVISION;
        this.DEFINITION_INST_ID = source.DEFINITION_INST_ID;
        this.dirtyDEFINITION_INST_ID = source.dirtyDEFINITION_INST_ID;
        this.PARENT_INST_ID = source.PARENT_INST_ID;
        this.dirtyPARENT_INST_ID = source.dirtyPARENT_INST_ID;
        this.definitionName = source.definitionName;
        this.capacitySettings = source.capacitySettings;
        this.associationInitializers = source.associationInitializers;
    }

    public String getTableName() {
        return table_name;
    }

    public String[] getPrimaryKeys() {
        return keyNames;
    }

    public int getObjectType() {
        return 282;
    }

    public XngKey getXngKey() {
        XngTemplateKey key = new XngTemplateKey();
        key.setObjectTypeId(getObjectType());
        key.setInstId(RESOURCE_TPLT_INST_ID);
        return key;
    }

    public void setRESOURCE_TPLT_INST_ID(int value) {
        this.RESOURCE_TPLT_INST_ID = value;
    }

    public String getNAME() {
        return NAME;
    }

    public int getREVISION() {
        return REVISION;
    }

    public int getDEFINITION_INST_ID() {
        return DEFINITION_INST_ID;
    }

    public long getPARENT_INST_ID() {
        return PARENT_INST_ID;
    }

    public String getDefinitionName() {
        return definitionName;
    }

    public ResourceCapacityItem getCapacitySettings() {
        return capacitySettings;
    }

    public ResourceTemplateAssociation[] getAssociationInitializers() {
        return associationInitializers;
    }

    public void setAssociationInitializers(ResourceTemplateAssociation[] value) {
        this.associationInitializers = value;
    }
}
