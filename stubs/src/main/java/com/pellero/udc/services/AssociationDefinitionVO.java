/* Stand-in for the inventory server's API: value object for an association definition (fields and accessors the module uses). */
package com.pellero.udc.services;

import com.pellero.middle.key.XngDefinitionKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.XngKeyProvider;

public class AssociationDefinitionVO extends AbstractValueObject implements AttributeGroupDefinitionInterface, XngKeyProvider {

    private static final long serialVersionUID = 1L;

    /** General object type of every association definition. */
    private static final int GENERAL_OBJECT_TYPE = 251;

    private AssociationDefinitionKey id;
    private String name;
    private AssociationDefinitionKey superClass;
    private String parentName;
    private boolean finalDefinition;
    /** The UDC definition of the association's own object, which carries its attributes. */
    private UDCDefinitionVO associationObjectDef;
    private RoleDefinitionVO leftRoleDefinitionVO;
    private RoleDefinitionVO rightRoleDefinitionVO;

    public AssociationDefinitionKey getID() {
        return id;
    }

    public void setID(AssociationDefinitionKey id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public AssociationDefinitionKey getSuperClass() {
        return superClass;
    }

    public void setSuperClass(AssociationDefinitionKey superClass) {
        this.superClass = superClass;
    }

    /** Name of the parent definition, or null when there is none. */
    public String getParentName() {
        return parentName;
    }

    public boolean isFinal() {
        return finalDefinition;
    }

    public UDCDefinitionVO getAssociationObjectDef() {
        return associationObjectDef;
    }

    public RoleDefinitionVO getLeftRoleDefinitionVO() {
        return leftRoleDefinitionVO;
    }

    public RoleDefinitionVO getRightRoleDefinitionVO() {
        return rightRoleDefinitionVO;
    }

    public void setRoles(RoleDefinitionVO leftRole, RoleDefinitionVO rightRole) {
        this.leftRoleDefinitionVO = leftRole;
        this.rightRoleDefinitionVO = rightRole;
    }

    /** The groups of the association object's definition (none without one). */
    public AttributeGroupDefinitionVO[] getAttributeGroupDefinitions() {
        if (associationObjectDef == null) {
            return new AttributeGroupDefinitionVO[0];
        }
        return associationObjectDef.getAttributeGroupDefinitions();
    }

    /** The groups declared on the association object's definition (none without one). */
    public AttributeGroupDefinitionVO[] getDeclaredAttributeGroupDefinitions() {
        if (associationObjectDef == null) {
            return new AttributeGroupDefinitionVO[0];
        }
        return associationObjectDef.getDeclaredAttributeGroupDefinitions();
    }

    /** Definition key with the definition id as object type; the empty key while there is no id. */
    public XngKey getXngKey() {
        if (id == null) {
            return XngKey.NULL;
        }
        XngDefinitionKey key = new XngDefinitionKey();
        key.setObjectTypeId(id.getID());
        key.setGeneralObjectTypeId(GENERAL_OBJECT_TYPE);
        return key;
    }
}
