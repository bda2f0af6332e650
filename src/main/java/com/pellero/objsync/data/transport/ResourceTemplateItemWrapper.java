/*
 * Extends a resource template item with its parent's name and revision, association wrappers and a
 * capacity wrapper, mapped as JAXB elements. It implements RevisableObject from the inherited
 * revision and names. The copy constructor leaves the added fields unset.
 */
package com.pellero.objsync.data.transport;

import com.pellero.middle.transport.ResourceTemplateItem;

import javax.xml.bind.annotation.XmlElement;

/**
 * The Class ResourceTemplateItemWrapper.
 */
public class ResourceTemplateItemWrapper extends ResourceTemplateItem implements RevisableObject {

    private static final long serialVersionUID = 20090401L;

    @XmlElement(name = "PARENT_NAME")
    private String parentName;

    /**
     * Written as PARENT_REV_NUMBER from the field itself and 0 until setParentRevNumber is called.
     */
    @XmlElement(name = "PARENT_REV_NUMBER")
    private int parentRevNumber;

    /**
     * Each wrapper becomes one ASSOCIATION_WRAPPER element; while the array stays null, JAXB
     * writes no such elements.
     */
    @XmlElement(name = "ASSOCIATION_WRAPPER")
    private ResourceTemplateAssociationWrapper[] associationWrappers = null;
    
    @XmlElement(name = "CAPACITY_WRAPPER_ITEM")
    private ResourceCapacityWrapper capacityWrapper = null;

    public ResourceTemplateItemWrapper() {
    }

    public ResourceTemplateItemWrapper(ResourceTemplateItem item) {
        super(item);
    }

    public String getParentName() {
        return this.parentName;
    }

    public void setParentName(String name) {
        this.parentName = name;
    }

    public void setParentRevNumber(int parentRevNumber) {
        this.parentRevNumber = parentRevNumber;
    }

    public ResourceTemplateAssociationWrapper[] getAssociationWrappers() {
        return associationWrappers;
    }

    public void setAssociationWrappers(ResourceTemplateAssociationWrapper[] associationWrappers) {
        this.associationWrappers = associationWrappers;
    }

    public ResourceCapacityWrapper getCapacityWrapper() {
        return capacityWrapper;
    }

    public void setCapacityWrapper(ResourceCapacityWrapper capacityWrapper) {
        this.capacityWrapper = capacityWrapper;
    }

    /**
     * The revision comes straight from the inherited REVISION value.
     */
    public int getRevision() {
        return getREVISION();
    }

    /**
     * The name comes first and the definition name second, the reverse of ResourceItemWrapper;
     * name "T1" with definition "Router" gives "T1|Router", and null parts print as "null".
     */
    public String getRevisionSetId() {
        return this.getNAME() + "|" + this.getDefinitionName();
    }

}
