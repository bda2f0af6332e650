/* Stand-in for the inventory server's API: value object for a UDC attribute group definition. */
package com.pellero.udc.services;

import java.util.ArrayList;
import java.util.List;

public class AttributeGroupDefinitionVO extends AbstractValueObject {

    private static final long serialVersionUID = 1L;

    private AttributeGroupDefinitionKey id;
    private String name;
    private int parentId;
    private List<AttributeDefinitionVO> attributeDefinitions = new ArrayList<AttributeDefinitionVO>();

    public AttributeGroupDefinitionKey getID() {
        return id;
    }

    public void setID(AttributeGroupDefinitionKey id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** Id of the UDC definition the group belongs to. */
    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public AttributeDefinitionVO[] getAttributeDefinitions() {
        return attributeDefinitions.toArray(new AttributeDefinitionVO[attributeDefinitions.size()]);
    }

    public void addAttributeDefinition(AttributeDefinitionVO attributeDefinition) {
        attributeDefinitions.add(attributeDefinition);
    }

    public void removeAttributeDefinition(AttributeDefinitionVO attributeDefinition) {
        attributeDefinitions.remove(attributeDefinition);
    }
}
