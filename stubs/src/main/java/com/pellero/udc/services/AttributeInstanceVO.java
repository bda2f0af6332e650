/* Stand-in for the inventory server's API: value object for one attribute value of a UDC instance. */
package com.pellero.udc.services;

public class AttributeInstanceVO extends AbstractValueObject {

    private static final long serialVersionUID = 1L;

    private AttributeInstanceKey id;
    private String attributeName;
    private AttributeDefinitionVO type;
    private AttributeType attributeType;
    private UDCInstanceKey parentInstanceKey;
    private String stringValue;

    public AttributeInstanceKey getID() {
        return id;
    }

    public void setID(AttributeInstanceKey id) {
        this.id = id;
    }

    public String getAttributeName() {
        return attributeName;
    }

    /** The definition of the attribute. */
    public AttributeDefinitionVO getType() {
        return type;
    }

    public AttributeType getAttributeType() {
        return attributeType;
    }

    /** Key of the instance the attribute value belongs to. */
    public UDCInstanceKey getParentInstanceKey() {
        return parentInstanceKey;
    }

    /** The value in its text form. */
    public String getStringValue() {
        return stringValue;
    }
}
