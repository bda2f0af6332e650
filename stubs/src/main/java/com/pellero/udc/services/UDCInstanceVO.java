/* Stand-in for the inventory server's API: value object for a UDC instance (fields and accessors the module uses). */
package com.pellero.udc.services;

import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.DomainItem;
import com.pellero.middle.transport.XngKeyProvider;

public class UDCInstanceVO extends AbstractValueObject implements AttributeGroupInstanceInterface, XngKeyProvider {

    private static final long serialVersionUID = 1L;

    /** General object type of every UDC instance. */
    private static final int GENERAL_OBJECT_TYPE = 252;

    private UDCInstanceKey id;
    private String name;
    private String definitionName;
    /** Key of the instance's UDC definition. */
    private UDCDefinitionKey type;
    private DomainItem[] domainItems = new DomainItem[0];
    private AttributeGroupInstanceVO[] attributeGroups = new AttributeGroupInstanceVO[0];

    protected UDCInstanceVO() {
    }

    /** Copies the fields of another instance (the arrays and keys are shared, not cloned). */
    protected UDCInstanceVO(UDCInstanceVO original) {
        this.id = original.id;
        this.name = original.name;
        this.definitionName = original.definitionName;
        this.type = original.type;
        this.domainItems = original.domainItems;
        this.attributeGroups = original.attributeGroups;
    }

    public UDCInstanceKey getID() {
        return id;
    }

    public void setID(UDCInstanceKey id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDefinitionName() {
        return definitionName;
    }

    public void setDefinitionName(String definitionName) {
        this.definitionName = definitionName;
    }

    public UDCDefinitionKey getType() {
        return type;
    }

    public void setType(UDCDefinitionKey type) {
        this.type = type;
    }

    public DomainItem[] getDomainItems() {
        return domainItems;
    }

    public AttributeGroupInstanceVO[] getAttributeGroups() {
        return attributeGroups;
    }

    /**
     * Instance key: the definition id as object type (from the type, else from the instance key)
     * and the instance id; the empty key while either is missing.
     */
    public XngKey getXngKey() {
        UDCDefinitionKey definition = type != null ? type : (id != null ? id.getType() : null);
        if (id == null || definition == null) {
            return XngKey.NULL;
        }
        com.pellero.middle.key.XngInstanceKey key = new com.pellero.middle.key.XngInstanceKey();
        key.setObjectTypeId(definition.getID());
        key.setGeneralObjectTypeId(GENERAL_OBJECT_TYPE);
        key.setInstId(id.getID());
        return key;
    }
}
