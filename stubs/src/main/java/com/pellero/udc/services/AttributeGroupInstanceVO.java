/* Stand-in for the inventory server's API: value object for an attribute group of a UDC instance. */
package com.pellero.udc.services;

public class AttributeGroupInstanceVO extends AbstractValueObject {

    private static final long serialVersionUID = 1L;

    private AttributeGroupInstanceKey id;
    private String name;
    private String parentDefinitionName;
    private AttributeGroupDefinitionVO type;
    private AttributeInstanceVO[] attributes = new AttributeInstanceVO[0];

    public AttributeGroupInstanceKey getID() {
        return id;
    }

    public void setID(AttributeGroupInstanceKey id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    /** Name of the UDC definition that declares the group. */
    public String getParentDefinitionName() {
        return parentDefinitionName;
    }

    /** The definition of the group. */
    public AttributeGroupDefinitionVO getType() {
        return type;
    }

    public AttributeInstanceVO[] getAttributes() {
        return attributes;
    }
}
