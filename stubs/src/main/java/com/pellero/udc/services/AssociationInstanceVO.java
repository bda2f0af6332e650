/* Stand-in for the inventory server's API: value object for an association instance (fields and accessors the module uses). */
package com.pellero.udc.services;

import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.XngKeyProvider;

public class AssociationInstanceVO extends AbstractValueObject implements AttributeGroupInstanceInterface, XngKeyProvider {

    private static final long serialVersionUID = 1L;

    /** General object type of every association instance. */
    private static final int GENERAL_OBJECT_TYPE = 253;

    private AssociationInstanceKey id;
    /** Name of the association definition. */
    private String name;
    /** Key of the association definition. */
    private AssociationDefinitionKey type;
    private RoleInstanceVO leftRole;
    private RoleInstanceVO rightRole;
    /** The UDC instance of the association's own object, which carries its attributes. */
    private UDCInstanceVO associationObjectInstance;

    public AssociationInstanceKey getID() {
        return id;
    }

    public void setID(AssociationInstanceKey id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public AssociationDefinitionKey getType() {
        return type;
    }

    public void setType(AssociationDefinitionKey type) {
        this.type = type;
    }

    public RoleInstanceVO getLeftRole() {
        return leftRole;
    }

    public RoleInstanceVO getRightRole() {
        return rightRole;
    }

    public UDCInstanceVO getAssociationObjectInstance() {
        return associationObjectInstance;
    }

    /** The attribute groups of the association object's instance (none without one). */
    public AttributeGroupInstanceVO[] getAttributeGroups() {
        if (associationObjectInstance == null) {
            return new AttributeGroupInstanceVO[0];
        }
        return associationObjectInstance.getAttributeGroups();
    }

    /**
     * Instance key: the association definition id as object type and the instance id; the empty
     * key while either is missing.
     */
    public XngKey getXngKey() {
        if (id == null || type == null) {
            return XngKey.NULL;
        }
        com.pellero.middle.key.XngInstanceKey key = new com.pellero.middle.key.XngInstanceKey();
        key.setObjectTypeId(type.getID());
        key.setGeneralObjectTypeId(GENERAL_OBJECT_TYPE);
        key.setInstId(id.getID());
        return key;
    }
}
