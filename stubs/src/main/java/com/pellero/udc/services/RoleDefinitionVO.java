/* Stand-in for the inventory server's API: value object for a role (one side) of an association definition. */
package com.pellero.udc.services;

public class RoleDefinitionVO extends AbstractValueObject {

    private static final long serialVersionUID = 1L;

    private String name;
    private String associationName;
    private UDCDefinitionKey operatorType;
    private UDCDefinitionKey operandType;
    private String operatorTypeName;
    private String operandTypeName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** Name of the association definition the role belongs to. */
    public String getAssociationName() {
        return associationName;
    }

    public void setAssociationName(String associationName) {
        this.associationName = associationName;
    }

    public void setOperatorType(UDCDefinitionKey operatorType) {
        this.operatorType = operatorType;
    }

    public void setOperandType(UDCDefinitionKey operandType) {
        this.operandType = operandType;
    }

    public String getOperatorTypeName() {
        return operatorTypeName;
    }

    public String getOperandTypeName() {
        return operandTypeName;
    }
}
