/* Stand-in for the inventory server's API: value object for a UDC attribute definition. */
package com.pellero.udc.services;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AttributeDefinitionVO extends AbstractValueObject {

    private static final long serialVersionUID = 1L;

    private AttributeDefinitionKey id;
    private String name;
    private AttributeType type;
    private int dataTypeId;
    private String dataTypeName;
    private AttributeGroupDefinitionKey groupDefinitionKey;
    private String groupParentDefinitionName;
    private List<PickListItem> pickListItems = new ArrayList<PickListItem>();

    public AttributeDefinitionKey getID() {
        return id;
    }

    public void setID(AttributeDefinitionKey id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public AttributeType getType() {
        return type;
    }

    /** Id of the user data type of the attribute; 0 when it has none. */
    public int getDataTypeId() {
        return dataTypeId;
    }

    public void setDataTypeId(int dataTypeId) {
        this.dataTypeId = dataTypeId;
    }

    public String getDataTypeName() {
        return dataTypeName;
    }

    public void setGroupDefinitionKey(AttributeGroupDefinitionKey groupDefinitionKey) {
        this.groupDefinitionKey = groupDefinitionKey;
    }

    /** Name of the UDC definition that owns the attribute's group. */
    public String getGroupParentDefinitionName() {
        return groupParentDefinitionName;
    }

    public PickListItem[] getPickListItems() {
        return pickListItems.toArray(new PickListItem[pickListItems.size()]);
    }

    public void setPickListItems(PickListItem[] items) {
        pickListItems = new ArrayList<PickListItem>();
        if (items != null) {
            pickListItems.addAll(Arrays.asList(items));
        }
    }

    public void addPickListItem(PickListItem item) {
        pickListItems.add(item);
    }
}
