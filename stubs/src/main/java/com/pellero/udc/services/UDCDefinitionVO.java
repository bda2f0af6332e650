/* Stand-in for the inventory server's API: value object for a UDC definition (fields and accessors the module uses). */
package com.pellero.udc.services;

import java.util.ArrayList;
import java.util.List;

import com.pellero.middle.key.XngDefinitionKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.XngKeyProvider;

public class UDCDefinitionVO extends AbstractValueObject implements AttributeGroupDefinitionInterface, XngKeyProvider {

    private static final long serialVersionUID = 1L;

    /** General object type of every UDC definition. */
    private static final int GENERAL_OBJECT_TYPE = 250;

    private UDCDefinitionKey id;
    private String name;
    private UDCDefinitionKey superClass;
    private String parentName;
    private String iconName;
    private int relOrder;
    private boolean finalDefinition;
    private int templateDefId;
    /** The groups declared on this definition. */
    private List<AttributeGroupDefinitionVO> attributeGroupDefinitions = new ArrayList<AttributeGroupDefinitionVO>();

    public UDCDefinitionKey getID() {
        return id;
    }

    public void setID(UDCDefinitionKey id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** Key of the parent definition. */
    public UDCDefinitionKey getSuperClass() {
        return superClass;
    }

    public void setSuperClass(UDCDefinitionKey superClass) {
        this.superClass = superClass;
    }

    /** Name of the parent definition, or null when there is none. */
    public String getParentName() {
        return parentName;
    }

    public String getIconName() {
        return iconName;
    }

    public int getRelOrder() {
        return relOrder;
    }

    public boolean isFinal() {
        return finalDefinition;
    }

    public int getTemplateDefId() {
        return templateDefId;
    }

    /**
     * The stand-in holds only the groups declared on this definition; groups inherited from the
     * parent definition are not resolved, so this returns the declared groups.
     */
    public AttributeGroupDefinitionVO[] getAttributeGroupDefinitions() {
        return getDeclaredAttributeGroupDefinitions();
    }

    public AttributeGroupDefinitionVO[] getDeclaredAttributeGroupDefinitions() {
        return attributeGroupDefinitions.toArray(new AttributeGroupDefinitionVO[attributeGroupDefinitions.size()]);
    }

    public void addAttributeGroupDefinition(AttributeGroupDefinitionVO group) {
        attributeGroupDefinitions.add(group);
    }

    public void removeAttributeGroupDefinition(AttributeGroupDefinitionVO group) {
        attributeGroupDefinitions.remove(group);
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
