/* Stand-in for the inventory server's API: value object for a role of an association instance (fields type, operator and operand are also set by name). */
package com.pellero.udc.services;

public class RoleInstanceVO extends AbstractValueObject {

    private static final long serialVersionUID = 1L;

    private RoleInstanceKey id;
    /** The role definition. */
    private RoleDefinitionKey type;
    private String roleName;
    private UDCInstanceKey operator;
    private UDCInstanceKey operand;
    private String operatorName;
    private String operandName;
    private String operatorTypeName;
    private String operandTypeName;
    private String operatorSiteName;
    private String operandSiteName;
    private String operatorEquipmentName;
    private String operandEquipmentName;
    private String operatorCardName;
    private String operandCardName;
    private String operatorCableName;
    private String operandCableName;

    public void setID(RoleInstanceKey id) {
        this.id = id;
    }

    public String getRoleName() {
        return roleName;
    }

    public UDCInstanceKey getOperator() {
        return operator;
    }

    public UDCInstanceKey getOperand() {
        return operand;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getOperandName() {
        return operandName;
    }

    public String getOperatorTypeName() {
        return operatorTypeName;
    }

    public String getOperandTypeName() {
        return operandTypeName;
    }

    public String getOperatorSiteName() {
        return operatorSiteName;
    }

    public String getOperandSiteName() {
        return operandSiteName;
    }

    public String getOperatorEquipmentName() {
        return operatorEquipmentName;
    }

    public String getOperandEquipmentName() {
        return operandEquipmentName;
    }

    public String getOperatorCardName() {
        return operatorCardName;
    }

    public String getOperandCardName() {
        return operandCardName;
    }

    public String getOperatorCableName() {
        return operatorCableName;
    }

    public String getOperandCableName() {
        return operandCableName;
    }
}
